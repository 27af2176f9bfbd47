// Stand-in for MVVMHabit (not served by any registry): string settings kept in the same
// SharedPreferences file as utilcode's SPUtils, which core.Constant reads the same keys from.
package me.goldze.mvvmhabit.utils;

public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private com.blankj.utilcode.util.SPUtils sp() {
        return com.blankj.utilcode.util.SPUtils.getInstance();
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void put(String key, String value) {
        sp().put(key, value);
    }

    /** The platform chosen in the settings (key "SET_平台选择", see SpUtils), or null if none. */
    public static String getSyncPlatform() {
        return getInstance().getString("SET_平台选择", null);
    }
}
