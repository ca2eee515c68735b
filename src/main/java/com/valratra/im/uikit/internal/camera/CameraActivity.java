/*
 * Shows one company's registration details and lets the user share a short text summary of them.
 * onCreate inflates the layout, then initViews fills the view fields, loadData reads the
 * CompanyBasicInfo from the launching Intent and either shows it or closes the screen, and
 * bindListeners attaches the close and share handlers. displayCompanyInfo writes each field, or a
 * decoded fallback, into its TextView and styles the status label. shareCompanyInfo reads the
 * companyInfo field that loadData stored. Every user-visible text and extra key goes through
 * decodeString at the point of use.
 */
package com.valratra.im.uikit.internal.camera;

import android.content.ClipDescription;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import unnamed.ParamChecks;
import unnamed.StringReplacer;
import unnamed.StringSanitizer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     desc   : 企业信息详情页面
 * </pre>
 */
public final class CameraActivity extends BaseActivity {

    /**
     * Computed once when the class is initialised, by running the same decoding as every other
     * string in this class.
     */
    @NotNull
    public static final String EXTRA_COMPANY_INFO = decodeString(new byte[]{},
            new byte[]{});

    // 视图组件
    public ImageView closeButton;
    /**
     * All these view fields stay null until initViews runs, and each later use first checks them
     * through ParamChecks.
     */
    public ImageView shareButton;
    public TextView companyNameText;
    public TextView legalPersonText;
    public TextView registerCapitalText;
    public TextView establishDateText;
    public TextView companyStatusText;
    public TextView creditCodeText;
    public TextView addressText;
    public TextView phoneText;
    public TextView emailText;
    public TextView businessScopeText;

    // 传递的企业信息
    @Nullable
    public CompanyBasicInfo companyInfo;

    /**
     * Single Companion instance. Its launch method is the entry point other screens use to open
     * this page.
     */
    @NotNull
    public static final CameraActivity$Companion Companion = new CameraActivity$Companion(null);

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Same loop as Companion.xorBytes: one pass per data byte with a wrapping key index,
        // changing data in place and returning that same array.
        while (i < CameraActivity.class.getName().length() + length - CameraActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Needs the layout set by setContentView first. Otherwise findViewById finds no views and the
     * fields stay null.
     */
    public final void initViews() {
        this.closeButton = this.findViewById(R.id.iv_close);
        this.shareButton = this.findViewById(R.id.iv_share);
        this.companyNameText = this.findViewById(R.id.tv_company_name);
        this.legalPersonText = this.findViewById(R.id.tv_legal_person);
        this.registerCapitalText = this.findViewById(R.id.tv_register_capital);
        this.establishDateText = this.findViewById(R.id.tv_establish_date);
        this.companyStatusText = this.findViewById(R.id.tv_company_status);
        this.creditCodeText = this.findViewById(R.id.tv_credit_code);
        this.addressText = this.findViewById(R.id.tv_address);
        this.phoneText = this.findViewById(R.id.tv_phone);
        this.emailText = this.findViewById(R.id.tv_email);
        this.businessScopeText = this.findViewById(R.id.tv_business_scope);
    }

    /**
     * Stores the extra in companyInfo so shareCompanyInfo can use it later without reading the
     * Intent again.
     */
    public final void loadData() {
        Serializable extra = this.getIntent().getSerializableExtra(decodeString(new byte[]{}, new byte[]{}));
        CompanyBasicInfo info;
        // A missing extra or one of another type both come out as null here, so both cases lead to
        // the toast-and-finish branch.
        if (extra instanceof CompanyBasicInfo) {
            info = (CompanyBasicInfo) extra;
        } else {
            info = null;
        }

        this.companyInfo = info;
        if (info != null) {
            displayCompanyInfo(info);
        } else {
            Toast.makeText(this, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            // finish only schedules the close, so onCreate still goes on to bindListeners after
            // this.
            this.finish();
        }

    }

    /**
     * Both buttons are read from the fields set by initViews, so this must run after it.
     */
    public final void bindListeners() {
        ImageView close = this.closeButton;
        if (close == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            close = null;
        }

        // The lambdas hand this activity to static handlers, which check it for null before
        // acting.
        close.setOnClickListener(view -> onCloseClicked(this, view));
        ImageView share = this.shareButton;
        if (share == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            share = null;
        }

        share.setOnClickListener(view -> onShareClicked(this, view));
    }

    public static final void onCloseClicked(CameraActivity activity, View view) {
        ParamChecks.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Sharing reads the stored companyInfo, so a tap does nothing when loadData found no data.
     */
    public static final void onShareClicked(CameraActivity activity, View view) {
        ParamChecks.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.shareCompanyInfo();
    }

    /**
     * Each of the ten text fields follows the same steps. First the view field is checked. Then
     * the getter's value is taken, replaced by a decoded fallback when it is null or blank per
     * StringReplacer.isBlank, and set as the text. The status colours are chosen afterwards.
     */
    public final void displayCompanyInfo(CompanyBasicInfo companyInfo) {
        TextView nameView = this.companyNameText;
        if (nameView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            nameView = null;
        }
        String companyName = companyInfo.getCompanyName();
        // Null is tested first, so isBlank never gets a null value.
        if (companyName == null || StringReplacer.isBlank(companyName)) {
            companyName = decodeString(new byte[]{}, new byte[]{});
        }
        nameView.setText(companyName);

        TextView legalPersonView = this.legalPersonText;
        if (legalPersonView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            legalPersonView = null;
        }
        String legalPerson = companyInfo.getLegalPerson();
        if (legalPerson == null || StringReplacer.isBlank(legalPerson)) {
            legalPerson = decodeString(new byte[]{}, new byte[]{});
        }
        legalPersonView.setText(legalPerson);

        TextView capitalView = this.registerCapitalText;
        if (capitalView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            capitalView = null;
        }
        String registerCapital = companyInfo.getRegisterCapital();
        if (registerCapital == null || StringReplacer.isBlank(registerCapital)) {
            registerCapital = decodeString(new byte[]{}, new byte[]{});
        }
        capitalView.setText(registerCapital);

        TextView dateView = this.establishDateText;
        if (dateView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            dateView = null;
        }
        String establishDate = companyInfo.getEstablishDate();
        if (establishDate == null || StringReplacer.isBlank(establishDate)) {
            establishDate = decodeString(new byte[]{}, new byte[]{});
        }
        dateView.setText(establishDate);

        TextView statusTextView = this.companyStatusText;
        if (statusTextView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            statusTextView = null;
        }
        String companyStatus = companyInfo.getCompanyStatus();
        if (companyStatus == null || StringReplacer.isBlank(companyStatus)) {
            companyStatus = decodeString(new byte[]{}, new byte[]{});
        }
        statusTextView.setText(companyStatus);

        TextView creditCodeView = this.creditCodeText;
        if (creditCodeView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            creditCodeView = null;
        }
        String creditCode = companyInfo.getUnifiedSocialCreditCode();
        if (creditCode == null || StringReplacer.isBlank(creditCode)) {
            creditCode = decodeString(new byte[]{}, new byte[]{});
        }
        creditCodeView.setText(creditCode);

        TextView addressView = this.addressText;
        if (addressView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            addressView = null;
        }
        String address = companyInfo.getAddress();
        if (address == null || StringReplacer.isBlank(address)) {
            address = decodeString(new byte[]{}, new byte[]{});
        }
        addressView.setText(address);

        TextView phoneView = this.phoneText;
        if (phoneView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            phoneView = null;
        }
        String phone = companyInfo.getPhone();
        if (phone == null || StringReplacer.isBlank(phone)) {
            phone = decodeString(new byte[]{}, new byte[]{});
        }
        phoneView.setText(phone);

        TextView emailView = this.emailText;
        if (emailView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            emailView = null;
        }
        String email = companyInfo.getEmail();
        if (email == null || StringReplacer.isBlank(email)) {
            email = decodeString(new byte[]{}, new byte[]{});
        }
        emailView.setText(email);

        TextView scopeView = this.businessScopeText;
        if (scopeView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            scopeView = null;
        }
        String businessScope = companyInfo.getBusinessScope();
        if (businessScope == null || StringReplacer.isBlank(businessScope)) {
            businessScope = decodeString(new byte[]{}, new byte[]{});
        }
        scopeView.setText(businessScope);

        // The status picks one of three colour/background styles
        String status = companyInfo.getCompanyStatus();
        // The styling works from the raw status, not the fallback shown above. A null or blank
        // status therefore matches no case and gets the default style.
        boolean primaryStyle = false;
        boolean secondaryStyle = false;
        if (status != null) {
            // The switch picks a candidate by hash code, and equals then confirms the exact text,
            // because different strings can share a hash. Each case can set only one flag.
            switch (status.hashCode()) {
                case 705078:
                    secondaryStyle = status.equals(decodeString(new byte[]{}, new byte[]{}));
                    break;
                case 725501:
                    primaryStyle = status.equals(decodeString(new byte[]{}, new byte[]{}));
                    break;
                case 757397:
                    primaryStyle = status.equals(decodeString(new byte[]{}, new byte[]{}));
                    break;
                case 902424:
                    secondaryStyle = status.equals(decodeString(new byte[]{}, new byte[]{}));
                    break;
                default:
                    break;
            }
        }

        int statusColor;
        int statusBackground;
        // Primary is tested first. Example: a status that matched case 725501 sets primaryStyle
        // and gets status_text_primary with bg_status_primary. An unmatched status gets both
        // defaults.
        if (primaryStyle) {
            statusColor = R.color.status_text_primary;
            statusBackground = R.drawable.bg_status_primary;
        } else if (secondaryStyle) {
            statusColor = R.color.status_text_secondary;
            statusBackground = R.drawable.bg_status_secondary;
        } else {
            statusColor = R.color.status_text_default;
            statusBackground = R.drawable.bg_status_default;
        }

        TextView statusView = this.companyStatusText;
        if (statusView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            statusView = null;
        }

        statusView.setTextColor(this.getColor(statusColor));
        // The field is read and checked again before the background call, in the same way as
        // before the colour call.
        statusView = this.companyStatusText;
        if (statusView == null) {
            ParamChecks.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
            statusView = null;
        }

        statusView.setBackgroundResource(statusBackground);
    }

    /**
     * Unlike displayCompanyInfo, only null values are replaced by fallbacks here. A blank field
     * goes into the shared text as it is.
     */
    public final void shareCompanyInfo() {
        CompanyBasicInfo info = this.companyInfo;
        if (info != null) {
            String companyName = info.getCompanyName();
            String legalPerson = info.getLegalPerson();
            String registerCapital = info.getRegisterCapital();
            String companyStatus = info.getCompanyStatus();
            String creditCode = info.getUnifiedSocialCreditCode();
            // Decoded label pieces alternate with five field values, in this order: name, legal
            // person, capital, status and credit code, and one more decoded piece closes the text.
            String shareText = new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(companyName == null ? decodeString(new byte[]{}, new byte[]{}) : companyName)
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(legalPerson == null ? decodeString(new byte[]{}, new byte[]{}) : legalPerson)
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(registerCapital == null ? decodeString(new byte[]{}, new byte[]{}) : registerCapital)
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(companyStatus == null ? decodeString(new byte[]{}, new byte[]{}) : companyStatus)
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(creditCode == null ? decodeString(new byte[]{}, new byte[]{}) : creditCode)
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .toString();
            // The summary passes through StringSanitizer.sanitize before it is placed in the
            // Intent, so the sanitized text is what other apps receive.
            String sanitizedText = StringSanitizer.sanitize(shareText);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // A plain-text MIME type lets any app that accepts ACTION_SEND with text be offered in
            // the chooser.
            shareIntent.setType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            shareIntent.putExtra(Intent.EXTRA_TEXT, sanitizedText);
            shareIntent.putExtra(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
            // createChooser shows a picker with a decoded title rather than sending straight to a
            // default app.
            this.startActivity(Intent.createChooser(shareIntent, decodeString(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before initViews, which looks up views by id.
        this.setContentView(R.layout.activity_company_detail);
        this.initViews();
        // Runs after initViews because displayCompanyInfo writes into the view fields it sets.
        this.loadData();
        // Runs last, so the listeners are still attached when loadData has called finish.
        this.bindListeners();
    }
}
