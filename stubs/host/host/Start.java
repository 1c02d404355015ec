package host;

import android.widget.TextView;

import com.prirator.abizbest.app.AppHost;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the Android host (README's start command): starts the stub server, launches the app
 * from its launcher activity under Robolectric, signs in through the login screen, lets the first
 * sync run and prints what the home screen shows. Account: -Dlogin=... -Dpassword=...
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void start() {
        MainActivity home = AppHost.login(System.getProperty("login", "huaxin"), System.getProperty("password", "huaxin123"));
        System.out.println("公司: " + text(home, R.id.tv_name) + " (" + text(home, R.id.tv_state) + ")");
        System.out.println("库存预警: " + text(home, R.id.tv_home_main_home_waring));
        System.out.println("交货逾期: " + text(home, R.id.tv_home_main_home_waring_2));
        System.out.println(text(home, R.id.tv_last_update_time));
        AppHost.server.stop();
    }

    private static String text(MainActivity home, int id) {
        TextView view = (TextView) home.findViewById(id);
        return view.getVisibility() == TextView.VISIBLE ? view.getText().toString() : "0";
    }
}
