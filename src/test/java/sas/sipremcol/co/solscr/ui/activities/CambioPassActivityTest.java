package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;

/** The SMS reset, from the restore-code screen through the texted code (SmsReceiver) to the new password. */
@RunWith(RobolectricTestRunner.class)
public class CambioPassActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTextedCodeLetsTheUserSetANewPassword() throws Exception {
        try (Backend backend = Backend.start()) {
            CodRestaurarPassActivity cod = Robolectric.buildActivity(CodRestaurarPassActivity.class,
                    new Intent(app, CodRestaurarPassActivity.class).putExtra("cod_rest", "4321")).setup().get();
            EditText codigoRestauracion = cod.findViewById(R.id.edt_cod_rest_pass);
            codigoRestauracion.setText("1234");
            cod.findViewById(R.id.btn_validar_cod_restauracion).performClick();
            assertEquals("El codigo es incorrecto", ShadowToast.getTextOfLatestToast());
            codigoRestauracion.setText("4321");
            cod.findViewById(R.id.btn_validar_cod_restauracion).performClick();
            CambioPassActivity activity = Robolectric.buildActivity(CambioPassActivity.class,
                    shadowOf(cod).getNextStartedActivity()).setup().get();

            View paso1 = page(activity, 0);
            ((EditText) paso1.findViewById(R.id.textInputEditText_usuario)).setText("1032");
            // A wrong phone: the stand-in refuses with fail_telefono, and no code is asked for.
            ((EditText) paso1.findViewById(R.id.textInputEditText_telefono)).setText("3009999999");
            paso1.findViewById(R.id.materialButton_continue).performClick();
            assertTrue(Screens.idleUntil(() -> "Ocurrió un inconveniente, intente de nuevo mas tarde".equals(ShadowToast.getTextOfLatestToast()), 10));
            assertEquals(View.GONE, paso1.findViewById(R.id.textInputEditText_codigo).getVisibility());
            ((EditText) paso1.findViewById(R.id.textInputEditText_telefono)).setText("3001112233");
            paso1.findViewById(R.id.materialButton_continue).performClick();
            assertTrue(Screens.idleUntil(() -> paso1.findViewById(R.id.textInputEditText_codigo).getVisibility() == View.VISIBLE, 10));

            // The system hands the stand-in's SMS to the manifest's SmsReceiver, which fills in the code.
            String sms = sms(backend);
            app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                    .putExtra("pdus", new Object[]{pdu("3001112233", sms.substring(sms.indexOf("<#>")))}));
            EditText codigo = paso1.findViewById(R.id.textInputEditText_codigo);
            assertTrue(Screens.idleUntil(() -> codigo.length() == 6, 5));
            paso1.findViewById(R.id.materialButton_continue).performClick();

            View paso2 = page(activity, 1);
            ((EditText) paso2.findViewById(R.id.textInputEditText_password)).setText("nueva1032");
            ((EditText) paso2.findViewById(R.id.textInputEditText_passwordRepeat)).setText("nueva1032");
            paso2.findViewById(R.id.materialButton_finish).performClick();
            assertTrue(Screens.idleUntil(activity::isFinishing, 10));
            assertEquals("Cambios realizados correctamente", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The last SMS the stand-in printed. */
    private static String sms(Backend backend) {
        return backend.output.stream().filter(l -> l.startsWith("SMS ")).reduce((a, b) -> b).orElse("");
    }

    /** The view of the pager's page at position, once the pager has made it. */
    private static View page(CambioPassActivity activity, int position) throws Exception {
        Fragment[] fragment = {null};
        Screens.idleUntil(() -> (fragment[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && fragment[0].getView() != null, 5);
        return fragment[0].requireView();
    }

    /** A GSM SMS-DELIVER PDU from the number with the text in UCS-2. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        pdu.write(0); // PID
        pdu.write(0x08); // UCS-2
        pdu.writeBytes(new byte[]{0x42, 0x50, 0x20, 0x01, 0x00, 0x00, 0x00}); // 2024-05-02 10:00:00
        byte[] data = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(data.length);
        pdu.writeBytes(data);
        return pdu.toByteArray();
    }
}
