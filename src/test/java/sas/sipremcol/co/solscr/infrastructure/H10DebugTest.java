package sas.sipremcol.co.solscr.infrastructure;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H10DebugTest {
    @Test
    public void probe() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        System.out.println("PERM " + (c.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED));
        System.out.println("NET " + cm.getActiveNetwork() + " caps " + cm.getNetworkCapabilities(cm.getActiveNetwork()));
        System.out.println("AVAIL " + sas.sipremcol.co.solscr.utils.NetworkUtils.areNetworkAvailable(c));
    }
}
