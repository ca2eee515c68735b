/*
 * Binds each CompanyBasicInfo in the list to one row layout, filling five text fields and tinting
 * the status field. convert picks the tint by comparing the status with four strings from
 * decryptString, which XORs a byte array with a repeating key and reads the result as UTF-8.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * 企业信息列表适配器，展示企业基本信息。
 */
public final class CompanyInfoAdapter extends BaseQuickAdapter<CompanyBasicInfo, BaseViewHolder> {

    public CompanyInfoAdapter() {
        // Passes mask 1, so the three-argument constructor always ignores the null list and
        // supplies a fresh ArrayList.
        this(null, 1, null);
    }

    public CompanyInfoAdapter(@NotNull List<CompanyBasicInfo> data) {
        super(R.layout.oOOOooOOoOoOoOoOoOOo, data);
    }

    // 未传入数据源时使用空列表作为默认值
    public CompanyInfoAdapter(List list, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default: mask 1 gives 1 & 1 = 1, so a new ArrayList is used,
        // while mask 0 keeps list as given.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;
        int dataLength = data.length;

        int j = 0;
        // The class-name length is added and then subtracted, so the bound is just dataLength. j
        // wraps to 0 at keyLength, so a 2-byte key covers 5 bytes as indices 0,1,0,1,0. data is
        // changed in place and returned.
        for (int i = 0; i < CompanyInfoAdapter.class.getName().length() + dataLength - CompanyInfoAdapter.class.getName().length(); i++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CompanyBasicInfo item) {
        //绑定企业信息文本
        holder.setText(R.id.nnNnnmnNnnNmmnn, item.getCompanyName())
                .setText(R.id.mmMmnmMmMnnmMmMnmM, item.getLegalPerson())
                .setText(R.id.iiIiiIiI1iIiiiI, item.getRegisterCapital())
                .setText(R.id.nmnNnmnNnNnnnNnNm, item.getCompanyStatus())
                .setText(R.id.iiIiI1iIiiI1iiIi, item.getUnifiedSocialCreditCode());

        //根据企业状态设置状态文字颜色
        int color = 0xFFFF9800; // 默认橙色
        String le = decryptString(new byte[]{}, new byte[]{});
        String reg = decryptString(new byte[]{}, new byte[]{});
        String reg2 = decryptString(new byte[]{}, new byte[]{});
        String le2 = decryptString(new byte[]{}, new byte[]{});
        // Red is tested first, so a status that matches both groups turns red. equals with a null
        // status is false, which leaves it orange.
        if (le.equals(item.getCompanyStatus()) || le2.equals(item.getCompanyStatus())) {
            color = 0xFFF44336; // 红色
        } else if (reg.equals(item.getCompanyStatus()) || reg2.equals(item.getCompanyStatus())) {
            color = 0xFF4CAF50; // 绿色
        }
        holder.setTextColor(R.id.nmnNnmnNnNnnnNnNm, color);

    }
}
