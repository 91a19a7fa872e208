/*
 * Stand-in for the plug-in framework's PluginPartInfoManager (com.tencent.shadow.core.runtime):
 * the plug-in's parts by class loader. Here there is one plug-in, the app itself.
 */
package com.tencent.shadow.core.runtime;

public class PluginPartInfoManager {

    /** What the framework knows of a plug-in part. */
    public static class PluginPartInfo {
        public final ShadowApplication application;

        PluginPartInfo(ShadowApplication application) {
            this.application = application;
        }
    }

    public static PluginPartInfo getPluginInfo(ClassLoader classLoader) {
        return new PluginPartInfo((ShadowApplication) ShadowApplication.current);
    }
}
