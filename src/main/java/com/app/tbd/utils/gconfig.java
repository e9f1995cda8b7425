/*
 * Supplies the environment-specific set of web and API addresses the app uses. getGConfig builds
 * one IConfig implementation, chosen by config_type, the first time it is called and caches it in
 * Instance, so every later call returns that same object. AConfig holds the one shared behaviour,
 * reading the installed app's version from the package manager. LiveConfig and StagingConfig each
 * define a full URL set, while PreproductionConfig reuses every Live address except the app API
 * endpoint and the display name.
 */
package com.app.tbd.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class gconfig {
    // Update this
    static Type config_type = Type.Live;

    // Don't touch from this line until end of files
    static IConfig Instance;

    /**
     * Both config_type and Instance are read only here, and config_type only while Instance is
     * still null, so config_type must be set before the first call; changing it later has no
     * effect.
     */
    public static IConfig getGConfig(){
        // There is no default branch, but each of the three Type values is handled, so Instance is
        // non-null once this switch has run.
        if(Instance == null)
            switch (config_type){
                case Staging:
                    Instance = new StagingConfig();
                    break;
                case Live:
                    Instance = new LiveConfig();
                    break;
                case Preproduction:
                    Instance = new PreproductionConfig();
                    break;
            }
        return Instance;
    }

    public enum Type {
        Staging,
        Live,
        Preproduction,
    }

    public interface IConfig{
        String getFaveEndpoint();
        String getOurShopEndpoint();
        String getFacebookUrl();
        String getRegistrationMobileEndPoint();
        String getForceUpdateEndpoint(); // %s username %s token
        String getForceUpdateEndpoint(String username, String NRIC, String accessToken);
        String getForgotPasswordEP(String lang, String country);
        String getRegisterEP(String lang, String country);
        String getAppEndpoint();
        String getRewardCodeEndpoint(String access_token, String lang, String country);
        String getRetroClaimsEndpoint(String access_token, String lang, String country);
        String getName();
        String[] getAppInfo(Activity activity);
    }

    public static abstract class AConfig implements IConfig{
        public String[] getAppInfo(Activity activity){
            PackageInfo pInfo;
            String version = "";
            // The start values double as the failure result: if the lookup throws, versionCode
            // stays -1 and version stays empty.
            int versionCode = -1;
            try {
                pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                version = pInfo.versionName;
                versionCode =  pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The order is {versionCode, versionName}; for example code 12 and name "1.4" give
            // {"12", "1.4"}, while a code below 1, including the -1 failure value, becomes an
            // empty string.
            return new String[]{
                    versionCode < 1 ? "" : String.valueOf(versionCode),
                    version};
        }
    }

    public static class LiveConfig extends AConfig{
        @Override
        public String getFaveEndpoint(){
            // Ends with an empty token= parameter and holds no format placeholder, so this value
            // is not meant to go through String.format.
            return "https://favelisting.loyalty.example/aablifestyle/#!/?token=";
        }

        @Override
        public String getOurShopEndpoint(){
            return "https://www.shop.example/";
        }

        @Override
        public String getFacebookUrl(){
            return "https://ssor.carrier.example/auth/v2/authorization/social/facebook?resultRedirectUrl=https://www.loyalty.example/my/en/processing&clientId=YOUR_CLIENT_ID";
        }

        @Override
        public String getRegistrationMobileEndPoint(){
            return "www.loyalty.example";
        }

        @Override
        public String getForceUpdateEndpoint(){
            // Unformatted template: both %s slots are left for the caller to fill.
            return "https://www.loyalty.example/registration-social?username=%s&token=%s";
        }

        @Override
        public String getForceUpdateEndpoint(String username, String NRIC, String accessToken){
            return String.format("https://www.loyalty.example/registration-social?accessToken=%s&refreshToken=%s&userId=%s", username, NRIC,accessToken);
        }

        @Override
        public String getForgotPasswordEP(String lang, String country){
            // The host comes from the overridable getRegistrationMobileEndPoint; lang "en" and
            // country "my" give the path /en/my/registrationmobile-forgotpassword on that host.
            return String.format("https://%s/%s/%s/registrationmobile-forgotpassword", getRegistrationMobileEndPoint(), lang, country);
        }
        @Override
        public String getRegisterEP(String lang, String country){
            return String.format("https://%s/%s/%s/registrationmobileios", getRegistrationMobileEndPoint(), lang, country);
        }
        @Override
        public String getAppEndpoint(){
            return "https://appapi.loyalty.example";
        }
        @Override
        public String getRewardCodeEndpoint(String access_token, String lang, String country){
            // lang and country are joined with no separator, so "en" and "MY" produce lang=enMY.
            return String.format("https://utilities-web.loyalty.example/reward-web-fe/#!/?token=%s&lang=%s", access_token, lang + country);
        }
        @Override
        public String getRetroClaimsEndpoint(String access_token, String lang, String country){
            return String.format("https://utilities-web.loyalty.example/retroclaims-web-fe/#!/?token=%s&lang=%s", access_token, lang + country);
        }
        @Override
        public String getName(){ return "Live Endpoint";}
    }

    /**
     * Inherits every Live address, including the registration host that getForgotPasswordEP and
     * getRegisterEP build on; only the app API endpoint and the name differ.
     */
    public static class PreproductionConfig extends LiveConfig {
        @Override
        public String getAppEndpoint() {
            return "https://preprodappapi.loyalty.example";
        }
        @Override
        public String getName() {
            return "Preproduction Endpoint";
        }
    }

    /**
     * Extends AConfig directly rather than LiveConfig, so nothing is inherited from Live and any
     * method added to IConfig must also be written here.
     */
    public static class StagingConfig extends AConfig{
        @Override
        public String getFaveEndpoint(){
            return "http://203.0.113.10/aablifestyle/#!/?token=";
        }

        @Override
        public String getOurShopEndpoint(){
            return "http://stgwww.shop.example/";
        }

        @Override
        public String getFacebookUrl(){
            return "https://stgsso-apigw.carrier.example/auth/v2/authorization/social/facebook?resultRedirectUrl=https://webdev.loyalty.example/processing&clientId=YOUR_STAGING_CLIENT_ID";
        }

        @Override
        public String getRegistrationMobileEndPoint(){
            return "webdev.loyalty.example";
        }

        @Override
        public String getForceUpdateEndpoint(){
            return "https://webdev.loyalty.example/registration-social?username=%s&token=%s";
        }

        @Override
        public String getForceUpdateEndpoint(String username, String NRIC, String accessToken){
            return String.format("https://webdev.loyalty.example/registration-social?accessToken=%s&refreshToken=%s&userId=%s", username, NRIC,accessToken);
        }

        @Override
        public String getForgotPasswordEP(String lang, String country){
            // Same shape as the Live method, but the host comes from this class's
            // getRegistrationMobileEndPoint.
            return String.format("https://%s/%s/%s/registrationmobile-forgotpassword", getRegistrationMobileEndPoint(), lang, country);
        }
        @Override
        public String getRegisterEP(String lang, String country){
            return String.format("https://%s/%s/%s/registrationmobileios", getRegistrationMobileEndPoint(), lang, country);
        }
        @Override
        public String getAppEndpoint(){
            return "http://staging.vendor.example";
        }
        @Override
        public String getRewardCodeEndpoint(String access_token, String lang, String country){
            return String.format("http://203.0.113.10/reward-web-fe/#!/?token=%s&lang=%s", access_token, lang + country);
        }
        @Override
        public String getRetroClaimsEndpoint(String access_token, String lang, String country){
            // Uses the same lang + country concatenation as getRewardCodeEndpoint.
            return String.format("https://stg-favelisting.partner.example/retroclaims-web-fe/#!/?token=%s&lang=%s", access_token, lang + country);
        }

        @Override
        public String getName(){ return "Staging Endpoint";}
    }
}
