/*
 * Shows the registration details of one company passed in through the launch Intent. onCreate
 * binds the views, and loadCompanyInfo then reads the record, shows the progress bar and asks the
 * repository for fresh data by company name. The callback class calls back into showLoading,
 * displayCompanyInfo and showToast. displayCompanyInfo fills every field, uses a fallback label
 * for null or blank values, and maps the status and listed values to a background and a display
 * text. Tapping the details panel opens CameraActivity with the record currently shown, and the
 * retry button reruns the load.
 */
package com.mbridge.msdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.xiaomi.mipush.sdk.BaseActivity;
import com.valratra.im.uikit.internal.camera.CameraActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.CompanyRepository;
import unnamed.StringChecks;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MBBaseActivity extends BaseActivity {

    /**
     * One repository instance is taken when the activity is created. It runs the asynchronous
     * lookup in loadCompanyInfo.
     */
    @NotNull
    private final CompanyRepository repository = CompanyRepository.Companion.getInstance();

    // UI组件

    private Button btnRetry;

    private ImageView ivBack;

    private TextView tvCompanyName, tvCompanyStatus, tvCompanyType, tvBusinessScope;

    private TextView tvLegalPerson, tvEstablishmentDate, tvRegistrationStatus;

    private TextView tvRegisterCapital, tvAddress, tvPaidCapital;

    private TextView tvCreditCode, tvBusinessNumber, tvOrganizationCode;

    private TextView tvIndustry, tvEmail, tvIsListed;

    private ProgressBar progressBar;

    /**
     * displayCompanyInfo and showEmptyState keep these two panels mutually exclusive, and
     * showLoading hides both while a request runs.
     */
    private LinearLayout llCompanyInfo, llEmptyState;

    private TextView tvEmptyMessage;

    // 当前显示的数据
    @Nullable
    private CompanyBasicInfo currentCompanyInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks up ids
        // in this layout.
        setContentView(R.layout.activity_company_info);

        initViews();
        // loadCompanyInfo must run after initViews, because showLoading and the toast-and-finish
        // path rely on bound views such as the progress bar and both panels.
        loadCompanyInfo();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvCompanyStatus = findViewById(R.id.tv_company_status);
        tvCompanyType = findViewById(R.id.tv_company_type);
        tvBusinessScope = findViewById(R.id.tv_business_scope);

        tvLegalPerson = findViewById(R.id.tv_legal_person);
        tvEstablishmentDate = findViewById(R.id.tv_establishment_date);
        tvRegistrationStatus = findViewById(R.id.tv_registration_status);

        tvRegisterCapital = findViewById(R.id.tv_register_capital);
        tvAddress = findViewById(R.id.tv_address);
        tvPaidCapital = findViewById(R.id.tv_paid_capital);

        tvCreditCode = findViewById(R.id.tv_credit_code);
        tvBusinessNumber = findViewById(R.id.tv_business_number);
        tvOrganizationCode = findViewById(R.id.tv_organization_code);

        tvIndustry = findViewById(R.id.tv_industry);
        tvEmail = findViewById(R.id.tv_email);
        tvIsListed = findViewById(R.id.tv_is_listed);

        progressBar = findViewById(R.id.progress_bar);
        llCompanyInfo = findViewById(R.id.ll_company_info);
        llEmptyState = findViewById(R.id.ll_empty_state);
        tvEmptyMessage = findViewById(R.id.tv_empty_message);
        btnRetry = findViewById(R.id.btn_retry);
        // a tap on the shown company opens its offline card, which can share it
        llCompanyInfo.setOnClickListener(v -> CameraActivity.Companion.launch(this, currentCompanyInfo));

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MBBaseActivity.this.finish();
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry reruns the whole load and rereads the launch Intent extra, so the query
                // uses the launch record again, not the record last displayed.
                MBBaseActivity.this.loadCompanyInfo();
            }
        });
    }

    /**
     * 加载公司信息
     */
    private void loadCompanyInfo() {
        // getSerializableExtra gives null when the key is absent, and instanceof rejects both null
        // and any other type. Either case ends in the toast and finish below.
        Serializable extra = getIntent().getSerializableExtra(EXTRA_COMPANY_INFO);
        CompanyBasicInfo companyInfo = null;
        if (extra instanceof CompanyBasicInfo) {
            companyInfo = (CompanyBasicInfo) extra;
        }
        if (companyInfo == null) {
            // Without a record there is nothing to show or query, so the activity closes after the
            // toast. The return stops the code below from running on a null record.
            showToast(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
            finish();
            return;
        }

        // 保存当前公司信息
        currentCompanyInfo = companyInfo;

        // 显示加载状态
        showLoading(true);

        // 发起API请求
        String companyName = companyInfo.getCompanyName();
        // A null name is sent as an empty string, so the repository always gets a non-null query.
        if (companyName == null) {
            companyName = "";
        }
        // The callback keeps the launch record so it can show it when the request fails or returns
        // no usable result. currentCompanyInfo is already set, so the panel's tap handler has a
        // record once the panel is visible again.
        repository.getCompanyBasicAsync(companyName, new MBBaseActivity$loadCompanyInfo$1(this, companyInfo));
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Turning loading off only hides the progress bar. The panels stay hidden until
        // displayCompanyInfo or showEmptyState makes one of them visible.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) {
            llEmptyState.setVisibility(View.GONE);
            llCompanyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * This method is package-private so the callback class can call it. It overwrites
     * currentCompanyInfo, so the tap handler opens the record actually shown, which may be the
     * server's result rather than the launch record.
     */
    final void displayCompanyInfo(CompanyBasicInfo companyInfo) {
        // 隐藏空状态，显示信息
        llEmptyState.setVisibility(View.GONE);
        llCompanyInfo.setVisibility(View.VISIBLE);

        // 保存当前公司信息
        currentCompanyInfo = companyInfo;

        // 显示公司信息
        tvCompanyName.setText(companyInfo.getCompanyName() != null && !StringChecks.isBlank(companyInfo.getCompanyName()) ? companyInfo.getCompanyName() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        // Status is worked out once because it feeds both the text and setStatusBackground. That
        // method calls hashCode on it, so it must be non-null, and this expression always yields a
        // non-null string.
        String status = companyInfo.getCompanyStatus() != null && !StringChecks.isBlank(companyInfo.getCompanyStatus()) ? companyInfo.getCompanyStatus() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        tvCompanyStatus.setText(status);
        setStatusBackground(tvCompanyStatus, status);

        // When no type is stored, the type is guessed from the company name. A null name becomes
        // an empty string because extractCompanyType calls contains on it.
        String type = companyInfo.getCompanyType() != null && !StringChecks.isBlank(companyInfo.getCompanyType()) ? companyInfo.getCompanyType() : extractCompanyType(companyInfo.getCompanyName() != null ? companyInfo.getCompanyName() : "");
        tvCompanyType.setText(type);

        tvBusinessScope.setText(companyInfo.getBusinessScope() != null && !StringChecks.isBlank(companyInfo.getBusinessScope()) ? companyInfo.getBusinessScope() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvLegalPerson.setText(companyInfo.getLegalPerson() != null && !StringChecks.isBlank(companyInfo.getLegalPerson()) ? companyInfo.getLegalPerson() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvEstablishmentDate.setText(companyInfo.getEstablishDate() != null && !StringChecks.isBlank(companyInfo.getEstablishDate()) ? companyInfo.getEstablishDate() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        // The registration-status field shows the same company status value as tvCompanyStatus,
        // with the same fallback.
        tvRegistrationStatus.setText(companyInfo.getCompanyStatus() != null && !StringChecks.isBlank(companyInfo.getCompanyStatus()) ? companyInfo.getCompanyStatus() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvRegisterCapital.setText(companyInfo.getRegisterCapital() != null && !StringChecks.isBlank(companyInfo.getRegisterCapital()) ? companyInfo.getRegisterCapital() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvAddress.setText(companyInfo.getAddress() != null && !StringChecks.isBlank(companyInfo.getAddress()) ? companyInfo.getAddress() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvPaidCapital.setText(companyInfo.getPaidCapital() != null && !StringChecks.isBlank(companyInfo.getPaidCapital()) ? companyInfo.getPaidCapital() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvCreditCode.setText(companyInfo.getUnifiedSocialCreditCode() != null && !StringChecks.isBlank(companyInfo.getUnifiedSocialCreditCode()) ? companyInfo.getUnifiedSocialCreditCode() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvBusinessNumber.setText(companyInfo.getRegistrationNumber() != null && !StringChecks.isBlank(companyInfo.getRegistrationNumber()) ? companyInfo.getRegistrationNumber() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        tvOrganizationCode.setText(companyInfo.getOrganizationCode() != null && !StringChecks.isBlank(companyInfo.getOrganizationCode()) ? companyInfo.getOrganizationCode() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        // Industry falls back in two steps: the industry name first, then the raw industry id,
        // then the default label.
        tvIndustry.setText(companyInfo.getIndustryName() != null && !StringChecks.isBlank(companyInfo.getIndustryName()) ? companyInfo.getIndustryName() : (companyInfo.getIndustryId() != null && !StringChecks.isBlank(companyInfo.getIndustryId()) ? companyInfo.getIndustryId() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{})));
        tvEmail.setText(companyInfo.getEmail() != null && !StringChecks.isBlank(companyInfo.getEmail()) ? companyInfo.getEmail() : MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}));
        // isListed may be null, and formatListedStatus handles that case itself.
        tvIsListed.setText(formatListedStatus(companyInfo.isListed()));
    }


    final void showToast(String message) {
        Toast.makeText(MBBaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示空状态
     */
    private void showEmptyState(String message) {
        // Unlike displayCompanyInfo, this also shows the retry button, which gives the user a way
        // to run loadCompanyInfo again.
        llEmptyState.setVisibility(View.VISIBLE);
        llCompanyInfo.setVisibility(View.GONE);
        tvEmptyMessage.setText(message);
        btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * 从公司名称中提取企业类型
     */
    private String extractCompanyType(String companyName) {
        // The checks run in order and the first fragment found wins. A name that contains several
        // fragments gets the type of the earliest check, and a name that matches none gets the
        // final default.
        if (companyName.contains(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        if (companyName.contains(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        if (companyName.contains(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        if (companyName.contains(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        if (companyName.contains(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
    }

    /**
     * 根据上市状态返回对应的显示文本
     */
    private String formatListedStatus(String isListed) {
        // Lower-casing with Locale.ROOT keeps the comparison the same whatever the device language
        // is.
        String s = isListed != null ? isListed.toLowerCase(Locale.ROOT) : null;
        if (s != null) {
            // The hash picks a case cheaply, and equals confirms the match because different
            // strings can share a hash. A failed equals breaks out to the generic handling below.
            switch (s.hashCode()) {
                case 0:
                    // The empty string gets its own label here, before the blank check further
                    // down.
                    if (s.equals("")) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 21542:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 26023394:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 48:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 49:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 3569038:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 23755434:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 26159:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
                case 97196323:
                    if (s.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
                    }
                    break;
            }

            // 其他非空值原样显示
            if (StringChecks.isBlank(isListed)) {
                return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
            }
            return isListed;
        }
        // Null input has its own label, separate from the blank one.
        return MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
    }

    /**
     * 根据企业状态设置背景颜色
     */
    private void setStatusBackground(TextView statusTextView, String status) {
        // The default background stays unless the status matches one case exactly. The match is
        // case-sensitive because status is not lower-cased here.
        int backgroundResId = R.drawable.bg_status_default;
        // This uses the same hash-then-equals dispatch as formatListedStatus. Two cases share the
        // alternate background and three share the other one.
        switch (status.hashCode()) {
            case 705078:
                if (status.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                    backgroundResId = R.drawable.bg_status_alternate;
                }
                break;
            case 725501:
                if (status.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                    backgroundResId = R.drawable.bg_status_other;
                }
                break;
            case 757397:
                if (status.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                    backgroundResId = R.drawable.bg_status_other;
                }
                break;
            case 773914:
                if (status.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                    backgroundResId = R.drawable.bg_status_other;
                }
                break;
            case 902424:
                if (status.equals(MBBaseActivity.decodeString7(new byte[]{}, new byte[]{}))) {
                    backgroundResId = R.drawable.bg_status_alternate;
                }
                break;
            default:
                break;
        }
        statusTextView.setBackgroundResource(backgroundResId);
    }

    /**
     * This is the same XOR routine used by the companion and callback classes. It writes into the
     * array passed in and then builds the string from it.
     */
    public static String decodeString7(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // Adding and subtracting the class-name length leaves a loop bound of data.length.
        while (index < MBBaseActivity.class.getName().length() + dataLength - MBBaseActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    /**
     * This key is read by loadCompanyInfo, and the companion's start must store the record under
     * the same key.
     */
    private static final String EXTRA_COMPANY_INFO = MBBaseActivity.decodeString7(new byte[]{}, new byte[]{});
    /**
     * The companion instance is built with a null marker, and Java callers reach start through
     * MBBaseActivity.Companion.
     */
    @NotNull
    public static final MBBaseActivity$Companion Companion = new MBBaseActivity$Companion(null);
}
