/*
 * Declares the calls the shared game code makes to platform code: starting services and the
 * purchase manager, system bars, ads and consent, version and screen queries, orientation, and
 * outbound actions such as rating, sharing, links, mail and event logging.
 */
package org.draladex.solitaire.master.pro;

public interface IActivityRequestHandler {
    void initGSClient ();
    void initPurchaseManager ();

    void configureSystemBars ();

    /**
     * The flag is handed to the platform's ad setup unchanged.
     */
    void initAds (boolean testAds);
    void showBanner ();
    void showInterstitialAd ();
    void requestConsentInformation (boolean isEEA);
    void showPrivacySettingsForm ();
    void showRewardedAd ();
    void showVideo (String videoId);
    void hideBanner ();

    int getVersionCode ();
    String getVersionName ();
    int getHeightBanner ();

    boolean isPhoneDimensions ();

    String getFilesInfo();
    void setOrientation (int orientation);
    void rateAppInGame ();
    void rateAppInStore ();
    void share (String title, String content, String chooserTitle);
    void facebook ();
    void privacyPolicy (String url);
    void visitWeb (String url);
    void sendMail (String address, String subject, String content, String chooserText);

    void logEvent (int type, int param);
}
