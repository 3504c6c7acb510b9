/*
 * Parses JSON content into string maps and applies material movements from a server response to
 * local stock tables. Both movement methods pair each article in the response with the delivery
 * line (albalinea) that has the same article code. A type 1 line adds its quantity to the stock
 * row in articulosCliente, a type 2 line subtracts it, and a type 3 line is mapped to another
 * type. The series in the response are then inserted or deleted as one batch. The forced variant
 * ends with a local broadcast and the request variant with a caller callback; neither runs when
 * lines and materials are empty or differ in count.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.ArticulosCliente;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.remote.responses.Albalinea;
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMaterialsResponse;

import timber.log.Timber;

/**
 * Clase para las respectivas configuraciones para la obtención de los albaranes,
 * en la empresa o almacén
 */
public class MaterialMovementsUtil {

    /**
     * Gives the movement methods their data access objects for articulos, articulosCliente, series
     * and clientes.
     */
    private AppDatabaseManager appDatabaseManager;
    /**
     * Used only to obtain the LocalBroadcastManager that announces a finished forced movement.
     */
    private Context context;

    public MaterialMovementsUtil(Context context, AppDatabaseManager appDatabaseManager) {
        this.context = context;
        this.appDatabaseManager = appDatabaseManager;
    }

    /**
     * Permite obtener el contenido en forma HashMap sin tener series o materiales
     *
     * @param content contenido JSON
     * @return Contenido HashMap
     */
    public Map<String, String> convertContentToHashMapOnlyInfo(String content) {
        // Invalid JSON leaves this map empty. If one of the nine keys is missing, getString throws
        // and the exception is only printed, so the map keeps just the keys copied before the
        // missing one. Callers therefore get a partial map instead of an error.
        Map<String, String> _content = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(content);
            _content.put("accion", jsonObject.getString("accion"));
            _content.put("cod_albaran", jsonObject.getString("cod_albaran"));
            _content.put("cod_tecnico", jsonObject.getString("cod_tecnico"));
            _content.put("cod_tecnico_r", jsonObject.getString("cod_tecnico_r"));
            _content.put("nif", jsonObject.getString("nif"));
            _content.put("tipo_mov", jsonObject.getString("tipo_mov"));
            _content.put("IMEI", jsonObject.getString("IMEI"));
            _content.put("fecha", jsonObject.getString("fecha"));
            _content.put("hora", jsonObject.getString("hora"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return _content;
    }

    /**
     * Permite convertir la información de un albaran a HashMap
     * @param content Contenido
     * @return HashMap
     */
    public Map<String, String> convertContentToHashMap(String content) {
        // Copies the same nine header keys plus materiales and series. getString turns nested
        // arrays or objects into their JSON text, so those two entries hold unparsed JSON. A
        // missing key leaves the map partly filled and is only logged.
        Map<String, String> _content = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(content);
            _content.put("accion", jsonObject.getString("accion"));
            _content.put("cod_albaran", jsonObject.getString("cod_albaran"));
            _content.put("cod_tecnico", jsonObject.getString("cod_tecnico"));
            _content.put("cod_tecnico_r", jsonObject.getString("cod_tecnico_r"));
            _content.put("nif", jsonObject.getString("nif"));
            _content.put("tipo_mov", jsonObject.getString("tipo_mov"));
            _content.put("IMEI", jsonObject.getString("IMEI"));
            _content.put("fecha", jsonObject.getString("fecha"));
            _content.put("hora", jsonObject.getString("hora"));
            _content.put("materiales", jsonObject.getString("materiales"));
            _content.put("series", jsonObject.getString("series"));


        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("No se pudo obtener la información de la notificación");
        }

        return _content;
    }

    /**
     * Like convertContentToHashMap but also copies albalineas before materiales and series. Keys
     * are copied in order, so a missing albalineas also drops materiales and series from the
     * result.
     */
    public Map<String, String> convertContentToHashMapForForcedMovement(String content) {
        Map<String, String> _content = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(content);
            _content.put("accion", jsonObject.getString("accion"));
            _content.put("cod_albaran", jsonObject.getString("cod_albaran"));
            _content.put("cod_tecnico", jsonObject.getString("cod_tecnico"));
            _content.put("cod_tecnico_r", jsonObject.getString("cod_tecnico_r"));
            _content.put("nif", jsonObject.getString("nif"));
            _content.put("tipo_mov", jsonObject.getString("tipo_mov"));
            _content.put("IMEI", jsonObject.getString("IMEI"));
            _content.put("fecha", jsonObject.getString("fecha"));
            _content.put("hora", jsonObject.getString("hora"));
            _content.put("albalineas", jsonObject.getString("albalineas"));
            _content.put("materiales", jsonObject.getString("materiales"));
            _content.put("series", jsonObject.getString("series"));

        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("No se pudo obtener la información de la notificación");
        }

        return _content;
    }

    /**
     * Permite procesar el movimiento de almacén y/o empresa para movimientos de Entrada, Salida o
     * devolución
     *
     * @param onlyMaterialsResponse respuesta con las albalíneas, materiales y series
     * @param movementType          tipo de movimiento usado para las albalíneas de tipo 3 y para las series
     */
    public void materialsMovementProcessForForcedMovement(OnlyMaterialsResponse onlyMaterialsResponse, int movementType) {
        // The three lists are read without null checks, so the response has to carry all of them,
        // even when one is empty.
        ArrayList<Albalinea> lineas = onlyMaterialsResponse.getAlbalineas();
        ArrayList<Articulos> materiales = onlyMaterialsResponse.getMateriales();
        ArrayList<Series> series = onlyMaterialsResponse.getSeries();

        // Verificar si están llenos
        if (lineas.size() > 0 && materiales.size() > 0 && lineas.size() == materiales.size()) {
            for (Articulos articulo : materiales) {
                Albalinea albalinea = null;
                // Linear search where the first match wins. The line's article code is a string
                // parsed to int, so a non-numeric code throws NumberFormatException.
                for (Albalinea mL : lineas) {
                    if (Integer.parseInt(mL.getCodarticulo()) == articulo.getCodarticulo()) {
                        albalinea = mL;
                        break;
                    }
                }
                // Type 3 lines take the movementType argument: a line with tipo_mov "3" and
                // movementType 2 is handled as an outflow. If no line matched, requireNonNull
                // throws NullPointerException, and articles handled before it stay written. Types
                // other than 1 and 2 match no case and change nothing.
                int tipoMovimiento = Integer.parseInt(Objects.requireNonNull(albalinea).getTipo_mov()) == 3 ? movementType : Integer.parseInt(albalinea.getTipo_mov());
                switch (tipoMovimiento) {
                    case 1:
                        // Type 1 adds stock. An article in articulos with no articulosCliente row
                        // takes the insert branch.
                        if (appDatabaseManager.articulos().verifyExist(articulo.getCodarticulo())
                                && appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo()) != null) {
                            ArticulosCliente articulosCliente = appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo());
                            int antiguaCantidad = articulosCliente.getCantidad_material();
                            // Example: 5 stored units and a line cantidad of "3" give 8.
                            int nuevaCantidad = Integer.parseInt(albalinea.getCantidad()) + antiguaCantidad;
                            articulosCliente.setCantidad_material(nuevaCantidad);
                            appDatabaseManager.articulosCliente().update(articulosCliente);
                            Timber.w("Se actualizó el artículo %s con cantidad %s por la cantidad de %s", articulo.getCodarticulo(), antiguaCantidad, nuevaCantidad);
                        } else {
                            // The new stock row gets the code of the client returned by
                            // clientes().get(). The article itself is also inserted into
                            // articulos, even when only the articulosCliente row was missing.
                            ArticulosCliente articulosCliente = new ArticulosCliente();
                            articulosCliente.setCodigo_tecnico(appDatabaseManager.clientes().get().getCodcliente());
                            articulosCliente.setCodigo_material(articulo.getCodarticulo());
                            articulosCliente.setCantidad_material(Integer.parseInt(albalinea.getCantidad()));
                            appDatabaseManager.articulos().insert(articulo);
                            appDatabaseManager.articulosCliente().insert(articulosCliente);
                            Timber.w("Se insertó el artículo %s", articulo.getCodarticulo());
                            Timber.w("Se insertó el item %s en articulos cliente", articulo.getCodarticulo());
                        }

                        break;
                    case 2:
                        ArticulosCliente articulosCliente = appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo());
                        // This break leaves only the switch, so the loop goes on to the next
                        // article.
                        if (articulosCliente == null) {
                            Timber.e("El artículo %s no está en articulos cliente", articulo.getCodarticulo());
                            break;
                        }
                        int antiguaCantidad = articulosCliente.getCantidad_material();
                        // Example: 5 stored minus a line of 3 gives 2, while 2 minus 3 gives -1.
                        // There is no lower bound, so a negative amount is stored as is.
                        int nuevaCantidad = articulosCliente.getCantidad_material() - Integer.parseInt(albalinea.getCantidad());
                        articulosCliente.setCantidad_material(nuevaCantidad);
                        appDatabaseManager.articulosCliente().update(articulosCliente);
                        Timber.w("Se actualizó el articulo %s con cantidad %s por la cantidad de %s", articulo.getCodarticulo(), antiguaCantidad, nuevaCantidad);

                        // Once an article flagged with getSerie() == 1 drops to zero or below,
                        // every series of that article stored locally is deleted, whatever the
                        // response's series list contains.
                        if (nuevaCantidad <= 0 && articulo.getSerie() == 1) {
                            List<Series> seriesDB = appDatabaseManager.series().getByCodarticulo(articulo.getCodarticulo());
                            for (Series rS : seriesDB) {
                                appDatabaseManager.series().delete(rS);
                                Timber.w("Se eliminó la serie %s perteneciente al artículo %s", rS.getSerie(), rS.getCodarticulo());
                            }
                        }
                        break;
                }
            }

            // Series follow movementType, not each line's type: 1 inserts every series and 2
            // deletes it. Any other value leaves them untouched, even if the lines were type 1 or
            // 2.
            if (series.size() > 0) {
                for (Series serie : series) {
                    switch (movementType) {
                        case 1:
                            appDatabaseManager.series().insert(serie);
                            Timber.w("Se insertó la serie %s perteneciente al artículo %s", serie.getSerie(), serie.getCodarticulo());
                            break;
                        case 2:
                            appDatabaseManager.series().delete(serie);
                            Timber.w("Se eliminó la serie %s perteneciente al artículo %s", serie.getSerie(), serie.getCodarticulo());
                            break;
                        default:
                            break;
                    }
                }
            }
            // Sent after all writes, so listeners that reload materials see the final quantities.
            Intent intent1 = new Intent("com.example.contador.manipularimagen.services.extra.ACTION_UPDATE_MATERIALS");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
        } else {
            Timber.e("Hay datos inconclusos, las albalineas no concuerdan con los artículos.");
        }
    }

    /**
     * Procesar información de un movimiento
     *
     * @param onlyMaterialsResponse respuesta con las albalíneas, materiales y series
     * @param runnable              Función que se ejecuta al terminar el procesamiento
     */
    public void materialsMovementProcessForRequest(OnlyMaterialsResponse onlyMaterialsResponse, Runnable runnable) {
        ArrayList<Albalinea> lineas = onlyMaterialsResponse.getAlbalineas();
        ArrayList<Articulos> materiales = onlyMaterialsResponse.getMateriales();
        // Starts at -1 but is reassigned for every article in the loop. After the loop it holds
        // the mapped type of the last article processed, and that value decides how all series are
        // handled.
        int tipoMovimiento = -1;
        if (lineas.size() > 0) {
            tipoMovimiento = Integer.parseInt(lineas.get(0).getTipo_mov());
        }
        // Verificar si están llenos
        if (lineas.size() > 0 && materiales.size() > 0 && lineas.size() == materiales.size()) {
            for (Articulos articulo : materiales) {
                Albalinea albalinea = null;
                for (Albalinea mL : lineas) {
                    // Same first-match lookup as the forced variant, with the same
                    // NumberFormatException on a non-numeric code.
                    if (Integer.parseInt(mL.getCodarticulo()) == articulo.getCodarticulo()) {
                        albalinea = mL;
                        break;
                    }
                }
                // Here type 3 is always treated as 1, an inflow. A missing line throws
                // NullPointerException as in the forced variant.
                tipoMovimiento = Integer.parseInt(Objects.requireNonNull(albalinea).getTipo_mov()) == 3 ? 1 : Integer.parseInt(albalinea.getTipo_mov());
                switch (tipoMovimiento) {
                    case 1:
                        if (appDatabaseManager.articulos().verifyExist(articulo.getCodarticulo())
                                && appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo()) != null) {
                            ArticulosCliente articulosCliente = appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo());
                            int antiguaCantidad = articulosCliente.getCantidad_material();
                            int nuevaCantidad = Integer.parseInt(albalinea.getCantidad()) + antiguaCantidad;
                            articulosCliente.setCantidad_material(nuevaCantidad);
                            appDatabaseManager.articulosCliente().update(articulosCliente);
                            Timber.w("Se actualizó el artículo %s con cantidad %s por la cantidad de %s", articulo.getCodarticulo(), antiguaCantidad, nuevaCantidad);
                        } else {
                            ArticulosCliente articulosCliente = new ArticulosCliente();
                            articulosCliente.setCodigo_tecnico(appDatabaseManager.clientes().get().getCodcliente());
                            articulosCliente.setCodigo_material(articulo.getCodarticulo());
                            articulosCliente.setCantidad_material(Integer.parseInt(albalinea.getCantidad()));
                            appDatabaseManager.articulos().insert(articulo);
                            appDatabaseManager.articulosCliente().insert(articulosCliente);
                            Timber.w("Se insertó el artículo %s", articulo.getCodarticulo());
                            Timber.w("Se insertó el item %s en articulos cliente", articulo.getCodarticulo());
                        }

                        break;
                    case 2:
                        ArticulosCliente articulosCliente = appDatabaseManager.articulosCliente().getByCodarticulo(articulo.getCodarticulo());
                        if (articulosCliente == null) {
                            Timber.e("El artículo %s no está en articulos cliente", articulo.getCodarticulo());
                            break;
                        }
                        int antiguaCantidad = articulosCliente.getCantidad_material();
                        // Same arithmetic as the forced variant, with no lower bound on the
                        // result.
                        int nuevaCantidad = articulosCliente.getCantidad_material() - Integer.parseInt(albalinea.getCantidad());
                        articulosCliente.setCantidad_material(nuevaCantidad);
                        appDatabaseManager.articulosCliente().update(articulosCliente);
                        Timber.w("Se actualizó el articulo %s con cantidad %s por la cantidad de %s", articulo.getCodarticulo(), antiguaCantidad, nuevaCantidad);

                        if (nuevaCantidad <= 0 && articulo.getSerie() == 1) {
                            List<Series> seriesDB = appDatabaseManager.series().getByCodarticulo(articulo.getCodarticulo());
                            for (Series rS : seriesDB) {
                                appDatabaseManager.series().delete(rS);
                                Timber.w("Se eliminó la serie %s perteneciente al artículo %s", rS.getSerie(), rS.getCodarticulo());
                            }
                        }
                        break;
                }
            }

            // Unlike the forced variant, a null series list is tolerated and the series step is
            // skipped.
            if (onlyMaterialsResponse.getSeries() != null) {
                ArrayList<Series> series = onlyMaterialsResponse.getSeries();
                if (series.size() > 0) {
                    for (Series serie : series) {
                        // Example: article A of type 1 followed by article B of type 2 leaves
                        // tipoMovimiento at 2, so every series in the response is deleted.
                        switch (tipoMovimiento) {
                            case 1:
                                appDatabaseManager.series().insert(serie);
                                Timber.w("Se insertó la serie %s perteneciente al artículo %s", serie.getSerie(), serie.getCodarticulo());
                                break;
                            case 2:
                                appDatabaseManager.series().delete(serie);
                                Timber.w("Se eliminó la serie %s perteneciente al artículo %s", serie.getSerie(), serie.getCodarticulo());
                                break;
                            case -1:
                                Timber.w("El movimiento es nulo, por lo que no se procesaron las series");
                                break;
                            default:
                                break;
                        }
                    }

                }
            }

            // Runs synchronously after all writes. It is not called when validation fails, so a
            // caller waiting on it gets no signal for mismatched data.
            runnable.run();

        } else {
            Timber.e("Hay datos inconclusos, las albalineas no concuerdan con los artículos.");
        }
    }

}
