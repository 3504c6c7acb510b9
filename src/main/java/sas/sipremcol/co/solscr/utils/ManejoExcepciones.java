/*
 * Uploads the stored exception records to the remote service as one string built by the local
 * database, and deletes them locally only after the server confirms. The call is asynchronous
 * through Retrofit's enqueue, so enviarExcepciones returns before the outcome is known.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;

/**
 * Servicio para el envio de las Excepciones o Crashes de la app
 */
public class ManejoExcepciones {


    private static String TAG = "ManejoExcepciones";

    public static void enviarExcepciones(Context context){
        AppDatabaseManager db = new AppDatabaseManager(context);
        SipremWebService sws = WebServiceInstance.getWebService("");
        String datos = db.getCadenaExcepciones();
        Log.v(TAG,"datos a enviar "+datos);
        Call<Mensaje> call = sws.enviarExceciones("setExcepciones",datos);
        call.enqueue(new Callback<Mensaje>() {
            @Override
            public void onResponse(Call<Mensaje> call, Response<Mensaje> response) {
                if(response.isSuccessful()){
                    Log.v(TAG,"envio exitoso");
                    Mensaje m = response.body();
                    // Only an "ok_excepcion" body clears the records; any other reply, an HTTP
                    // error or a network failure leaves them for a later attempt.
                    if(m!=null && m.getMensaje().equals("ok_excepcion")) {
                        db.borrarExcepciones();
                    }
                }else{
                    Log.v(TAG, "envio NO exitoso");
                }
                Log.v(TAG,"raw "+response.raw());

            }

            @Override
            public void onFailure(Call<Mensaje> call, Throwable t) {
                Log.v(TAG,"envio onFailure "+t.getClass() + " " + t.getMessage());
            }
        });
    }


}
