/*
 * Calls the login web service through WebServiceInstance as a client would, against the test
 * backend and against a port with no server. It checks the body or error that reaches the
 * callback.
 */
package sas.sipremcol.co.solscr.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;

import sas.sipremcol.co.solscr.data.remote.responses.RespuestaLogin;
import sas.sipremcol.co.solscr.data.remote.utils.BaseCallback;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.Constantes;

@RunWith(RobolectricTestRunner.class)
public class WebServiceInstanceTest {

    /** Logs user 1032 of the seed into company 101 from a device, as LoginActivity does; gives the body or the error. */
    private Object login(String imei) throws InterruptedException {
        // A one-element array lets the anonymous callback hand back its result, since a captured
        // local must stay effectively final.
        Object[] answer = new Object[1];
        WebServiceInstance.getWebService("LoginActivity").enviarLogin(Constantes.CALL_LOGIN, "1032", "sol1032", "101",
                "token", "1.2.3", imei, "15", "35", "device", "model", "product", 1).enqueue(new BaseCallback<RespuestaLogin>() {
            @Override
            public void onSuccess(RespuestaLogin body) {
                answer[0] = body;
            }

            @Override
            public void onError(Throwable e) {
                answer[0] = e;
            }
        });
        // The callback arrives asynchronously, so the test polls until it has written either
        // outcome.
        Screens.idleUntil(() -> answer[0] != null, 10);
        return answer[0];
    }

    @Test
    public void loginIsAnsweredWithTheServerDateAndTheCompany() throws Exception {
        try (Backend ignored = Backend.start()) {
            RespuestaLogin respuesta = (RespuestaLogin) login("device-1");
            assertEquals("ok_login", respuesta.getMensaje());
            assertEquals("siprem_servienergia", respuesta.getEmpresa());
            // The server date must have the form yyyy-MM-dd HH:mm, with no seconds.
            assertTrue(respuesta.getFecha().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void aSecondDeviceIsRefusedAndAnUnreachableServerGoesToOnError() throws Exception {
        try (Backend ignored = Backend.start()) {
            login("device-1");
            // The same user on a second device, while the first session stands, is answered with
            // fail_sesion rather than an error.
            assertEquals("fail_sesion", ((RespuestaLogin) login("device-2")).getMensaje());
        }
        int port;
        // Port 0 makes the system pick a free port, and the socket is closed at once. Nothing
        // listens there, so the call must fail with an IOException.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(WebServiceInstance.PROPIEDAD_BASE_URL, "http://127.0.0.1:" + port + "/");
        try {
            assertTrue(login("device-1") instanceof IOException);
        } finally {
            // Clearing the property in finally keeps later tests on the default base url.
            System.clearProperty(WebServiceInstance.PROPIEDAD_BASE_URL);
        }
    }
}
