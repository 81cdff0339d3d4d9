/*
 * Chooses the service environment the app talks to and holds per-environment index and data
 * domains plus one process-wide app type, all mutable through setters. The domains stay null until
 * something sets them. getUriSetting honours a stored ordinal only in debuggable builds and
 * otherwise returns Product.
 */
package com.garvato.core;

import android.support.annotation.StringDef;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务地址环境配置
 */
public enum EnvUriSetting {
    Dev, Product, Test;

    private String mIdxDomain;
    private String mDataDomain;

    private static String sUriAppType;
    public static final String URI_APP_TYPE_YY = "mobyy";

    public static EnvUriSetting getUriSetting() {
        if (BasicConfig.getInstance().isDebuggable()) {
            // The default of -1 marks "unset". A stored value of 1 selects values()[1], which is
            // Product. A stored value of 3 fails the bound check and falls through to Product.
            int n = CommonPref.instance().getInt(PrefKeys.PREF_URI_SETTING, -1);
            if (n > -1 && n < EnvUriSetting.values().length)
                return EnvUriSetting.values()[n];
        }
        return Product;
    }

    public String getIdxDomain() {
        return mIdxDomain;
    }

    public void setIdxDomain(String idxDomain) {
        this.mIdxDomain = idxDomain;
    }

    public String getDataDomain() {
        return mDataDomain;
    }

    public void setDataDomain(String dataDomain) {
        this.mDataDomain = dataDomain;
    }

    public static String getUriAppType() {
        return sUriAppType;
    }

    public static void setUriAppType(String uriAppType) {
        EnvUriSetting.sUriAppType = uriAppType;
    }

    @StringDef({URI_APP_TYPE_YY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UriAppType {
    }
}
