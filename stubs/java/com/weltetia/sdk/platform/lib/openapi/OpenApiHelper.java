// Stand-in for the platform library's service accessor: client info from system properties, the logged-in user,
// the Application, the price font, the host table and a plain loading view.
package com.weltetia.sdk.platform.lib.openapi;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.sdk.platform.lib.utils.FontsUtils;

public class OpenApiHelper {

    public interface IClientInfo {
        String getMarketId();

        String getMarketName();

        String getApolloId();

        String getApolloSecret();
    }

    public interface ILoginUserBase {
        String getLoginUserPin();

        boolean hasLogin();
    }

    public interface IApplicationContext {
        Context getApplicationContext();
    }

    public interface IFontsUtil {
        void changeTextFont(TextView textView);
    }

    public interface IHostConfig {
        String getHost(String key);
    }

    public interface ILoadingView {
        View getLoadingView();
    }

    public static IClientInfo getIClientInfo() {
        return new IClientInfo() {
            @Override
            public String getMarketId() {
                return System.getProperty("ordercenter.marketId", "");
            }

            @Override
            public String getMarketName() {
                return System.getProperty("ordercenter.marketName", "");
            }

            @Override
            public String getApolloId() {
                return System.getProperty("ordercenter.apolloId", "");
            }

            @Override
            public String getApolloSecret() {
                return System.getProperty("ordercenter.apolloSecret", "");
            }
        };
    }

    public static ILoginUserBase getILoginUserBase() {
        return new ILoginUserBase() {
            @Override
            public String getLoginUserPin() {
                return LoginUserBase.getUserPin();
            }

            @Override
            public boolean hasLogin() {
                return LoginUserBase.hasLogin();
            }
        };
    }

    public static IApplicationContext getIApplicationContext() {
        return new IApplicationContext() {
            @Override
            public Context getApplicationContext() {
                return JdSdk.getInstance().getApplicationContext();
            }
        };
    }

    public static IFontsUtil getIFontsUtil() {
        return new IFontsUtil() {
            @Override
            public void changeTextFont(TextView textView) {
                FontsUtils.changeTextFont(textView, 0);
            }
        };
    }

    public static IHostConfig getIHostConfig() {
        return new IHostConfig() {
            @Override
            public String getHost(String key) {
                return HostConfig.getInstance().getHost(key);
            }
        };
    }

    public static ILoadingView getiLoadingView() {
        return new ILoadingView() {
            @Override
            public View getLoadingView() {
                return new ProgressBar(JdSdk.getInstance().getApplicationContext());
            }
        };
    }
}
