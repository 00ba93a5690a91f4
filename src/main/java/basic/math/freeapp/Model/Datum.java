/*
 * One entry of the server's app list, filled by Gson from JSON fields with these names. It has no
 * setters, so fields missing from the JSON stay 0 or null.
 */
package basic.math.freeapp.Model;

public class Datum {

    private int adReqId;
    private String appName;
    private String redirectType;
    private String redirectUrl;

    public int getAdReqId() {
        return adReqId;
    }

    public String getAppName() {
        return appName;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
