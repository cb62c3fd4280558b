package com.zeus.core.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * App store start helper class
 */
public class AppStoreLauncher {
    private static final String TAG = "com.zeus.core.market.AppStoreLauncher";
    /**
     * Maps a channel key to the package of the store app that should receive the details link;
     * several keys share one store. A channel missing here gets no store package and ends on the
     * search page, unless an analytics-name or acid override supplies one.
     */
    private static Map<String, String> channelPackageMap = new HashMap<>();
    /**
     * Holds only packages found installed. A missing package is never stored, so it is queried
     * again on every call. Nothing here removes entries, so a store uninstalled after a positive
     * check still counts as installed.
     */
    private static Set<String> storeInstalledCache = new HashSet<>();

    static {
        channelPackageMap.put("oppo", "com.oppo.market");
        channelPackageMap.put("huawei", "com.huawei.appmarket");
        channelPackageMap.put("huaweiapp", "com.huawei.appmarket");
        channelPackageMap.put("jinli", "gn.com.android.gamehall");
        channelPackageMap.put("jinlionline", "gn.com.android.gamehall");
        channelPackageMap.put("meizu", "com.meizu.mstore");
        channelPackageMap.put("meizusingle", "com.meizu.mstore");
        channelPackageMap.put("uc", "cn.ninegame.gamemanager");
        channelPackageMap.put("ucsingle", "cn.ninegame.gamemanager");
        channelPackageMap.put("vivo", "com.bbk.appstore");
        channelPackageMap.put("vivoapp", "com.bbk.appstore");
        channelPackageMap.put("vivoonline", "com.bbk.appstore");
        channelPackageMap.put("xiaomi", "com.xiaomi.market");
        channelPackageMap.put("ysdk", "com.tencent.android.qqdownloader");
        channelPackageMap.put("lenovosingle", "com.lenovo.leos.appstore");
        channelPackageMap.put("baidu", "com.baidu.appsearch");
        channelPackageMap.put("baidusingle", "com.baidu.appsearch");
        channelPackageMap.put("qihoo", "com.qihoo.appstore");
        channelPackageMap.put("qihoosingle", "com.qihoo.appstore");
        channelPackageMap.put("samsung", "com.sec.android.app.samsungapps");
        channelPackageMap.put("samsungonline", "com.sec.android.app.samsungapps");
        channelPackageMap.put("nubia", "cn.nubia.neostore");
        channelPackageMap.put("nubiasingle", "cn.nubia.neostore");
        channelPackageMap.put("meitu", "com.android.meitu.appstore");
        channelPackageMap.put("letv", "com.letv.games");
    }

    /**
     * Start the app store (based on channel)
     *
     * @param appName     App name
     * @param packageName App basic package name (without extension)
     * @param channel     Channel name
     */
    public static void launchStoreByChannel(String appName, String packageName, String channel) {
        // Both names are required; if either is null or empty the method returns without opening
        // anything.
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(packageName)) {
            String newPackageName;
            // Each case derives the package name the app uses on that channel, mostly by appending
            // a fixed suffix. An unlisted channel gets the default suffix, so base
            // "com.example.game" becomes "com.example.game.chaos".
            switch (channel) {
                case "qihoo":
                case "qihoosingle":
                    newPackageName = packageName + ".qihoo";
                    break;
                case "samsung":
                case "samsungonline":
                    newPackageName = packageName + ".samsung";
                    break;
                case "ysdk":
                    // Keeps everything from the first dot onward and replaces the leading segment
                    // with a fixed prefix, so "com.example.game" keeps ".example.game" after that
                    // prefix.
                    newPackageName = "com.tencent.tmgp" + packageName.substring(packageName.indexOf("."));
                    break;
                case "huaweiapp":
                    newPackageName = packageName + ".app.huawei";
                    break;
                case "huawei":
                    newPackageName = packageName + ".huawei";
                    break;
                case "xiaomi":
                    newPackageName = packageName + ".mi";
                    break;
                case "vivo":
                case "vivoonline":
                    newPackageName = packageName + ".vivo";
                    break;
                case "vivoapp":
                    newPackageName = packageName + ".app.vivo";
                    break;
                case "oppo":
                    newPackageName = packageName + ".nearme.gamecenter";
                    break;
                case "baidu":
                case "baidusingle":
                    newPackageName = packageName + ".baidu";
                    break;
                case "m4399":
                case "m4399single":
                    newPackageName = packageName + ".m4399";
                    break;
                case "uc":
                    newPackageName = packageName + ".aligames";
                    break;
                case "ucsingle":
                    newPackageName = packageName + ".uc";
                    break;
                case "lenovosingle":
                    newPackageName = packageName + ".lenovo";
                    break;
                case "iapppay":
                case "iapppayonline":
                    newPackageName = packageName + ".iapppay";
                    break;
                case "jinlionline":
                    newPackageName = packageName + ".am";
                    break;
                case "nubiasingle":
                    newPackageName = packageName + ".nubia";
                    break;
                case "meizu":
                case "meizusingle":
                    newPackageName = packageName + ".mz";
                    break;
                case "yybfree":
                    newPackageName = packageName + ".yybfree";
                    break;
                case "meitu":
                    newPackageName = packageName + ".meitu";
                    break;
                case "jinli":
                    newPackageName = packageName + ".jinli";
                    break;
                case "andgame":
                    newPackageName = packageName + ".migu";
                    break;
                case "letv":
                    newPackageName = packageName + ".leshi";
                    break;
                default:
                    newPackageName = packageName + ".chaos";
                    break;
            }

            // prefShopList is passed as true, so channels whose name contains the substring tested
            // in openStoreDetail get the extra comment parameter on the details link.
            openStoreDetail(appName, newPackageName, channel, true);
        }
    }

    /**
     * Start the app store
     *
     * @param appName      App name
     * @param packageName  package name
     * @param channel      Channel name
     * @param prefShopList Whether vivo stores are asked to open the comment page
     */
    public static void openStoreDetail(String appName, String packageName, String channel, boolean prefShopList) {
        LogUtils.d(TAG, "[start launch app store] channel=" + channel + ", packageName=" + packageName);
        try {
            // This method checks both names itself, so direct callers with an empty package or app
            // name also get no launch.
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName)) {
                Context context = ZeusSDK.getInstance().getContext();
                Uri uri = null;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // When the SDK reports isNeedPackage, store targeting is skipped entirely and the
                // intent goes to the search fallback below.
                if (!ZeusSDK.getInstance().isNeedPackage()) {
                    String storePackage = channelPackageMap.get(channel);
                    String analyticsChannelName = ZeusSDK.getInstance().getAnalyticsChannelName();
                    // The analytics channel name overrides the map value. The acid is checked only
                    // when that name matches none of the three listed; an unmatched acid leaves
                    // the map value in place.
                    if ("aoruan".equals(analyticsChannelName)) {
                        storePackage = "com.gionee.aora.market";
                    } else if ("chuizi".equals(analyticsChannelName)) {
                        storePackage = "com.smartisan.appstore";
                    } else if ("taptap".equals(analyticsChannelName)) {
                        storePackage = "com.taptap";
                    } else {
                        String acid = ZeusSDK.getInstance().getAcid();
                        if ("513167".equals(acid) || "523027".equals(acid)) {
                            storePackage = "com.gionee.aora.market";
                        } else if ("513170".equals(acid) || "521639".equals(acid)) {
                            storePackage = "com.smartisan.appstore";
                        } else if ("513169".equals(acid) || "518897".equals(acid)) {
                            storePackage = "com.taptap";
                        }
                    }

                    // A missing store package, or a store that is not installed, leaves uri null,
                    // which sends the flow to the search page.
                    if (!TextUtils.isEmpty(storePackage)) {
                        if (isPackageInstalled(context, storePackage)) {
                            uri = Uri.parse("market://details?id=" + packageName + ((channel.contains("vivo") && prefShopList) ? "&th_name=need_comment" : ""));
                            intent.setPackage(storePackage);
                        } else {
                            LogUtils.w(TAG, "[app store is not installed] " + storePackage);
                        }
                    }
                }

                if (uri == null) {
                    // Jump to the search page
                    uri = Uri.parse("market://search?q=" + Uri.encode(appName));
                }

                // Samsung channels open the Samsung store directly when it is installed
                if ("samsung".equals(channel) || "samsungonline".equals(channel)) {
                    // These two channels skip the market URI when their store is installed. A new
                    // explicit Intent replaces the prepared one, dropping its action and package,
                    // and opens the store's main activity with a web-style details URL. Otherwise
                    // the prepared URI is used, as for other channels.
                    if (isPackageInstalled(context, "com.sec.android.app.samsungapps")) {
                        intent = new Intent();
                        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                        intent.setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName));
                    } else {
                        intent.setData(uri);
                        LogUtils.w(TAG, "[app store is not installed] com.sec.android.app.samsungapps");
                    }
                } else {
                    intent.setData(uri);
                }
                // The SDK context may not be an Activity, and starting an activity from a
                // non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null SDK context drops the launch silently, after all the work above.
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, including ActivityNotFoundException when no app handles the intent, is
            // logged here instead of being thrown to the caller.
            LogUtils.e(TAG, "[launch app store exception] " + e.getMessage());
        }
    }

    /**
     * Returns true when the package is cached or PackageManager resolves it. A missing package
     * throws NameNotFoundException, which is printed and counted as not installed. With a null
     * context nothing is queried, so only cached packages report true.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (!storeInstalledCache.contains(packageName)) {
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager;
                if (context != null && (packageManager = context.getPackageManager()) != null) {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                storeInstalledCache.add(packageName);
            }
        }

        return storeInstalledCache.contains(packageName);
    }
}
