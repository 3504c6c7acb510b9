/*
 * Binds notification records to RecyclerView rows, turning each record's type, state, read flag,
 * JSON content and time of day into a title, a description, a colored state chip, a code chip and
 * an elapsed-time label. onCreateViewHolder inflates item_notification, and the inner view holder
 * caches its views and passes clicks and long clicks to the Listener with the item at the current
 * adapter position. onBindViewHolder reads the albarán code through convertContentToHashMap and
 * the elapsed minutes through estimateLastTime. The list is held by reference and replaced as a
 * whole through setNotifications, which redraws every row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.entities.Notification;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>{

    /**
     * Kept by reference, not copied: getNotifications returns this same list, so rows reflect
     * outside changes only after a notify call such as the one in setNotifications.
     */
    private ArrayList<Notification> notifications;
    /**
     * May be null; both click handlers in the view holder check it before calling.
     */
    private Listener listener;

    public NotificationsAdapter(ArrayList<Notification> notifications, Listener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification,parent,false);
        return new NotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsViewHolder holder, int position) {

        String timeForLastTime;
        String title;
        String description;
        String content;
        String state;
        int colorState;
        // Minutes since the notification's time of day; it is -1 when the pre-API-26 path cannot
        // parse a time.
        final long lastTime = estimateLastTime(notifications.get(position));

        // If the content is not valid JSON, or a field read before or including cod_albaran is
        // missing, the map has no such key, and string concatenation then shows " Albaran: null".
        content = " Albaran: " + convertContentToHashMap(notifications.get(position).getContent()).get("cod_albaran");

        // Exactly 1 gives the singular "1 minuto"; 0 to 59, and the -1 failure value, give "N
        // minutos"; 60 or more is divided by 60 with integer division, so 135 becomes 2 and shows
        // "2 horas". Math.round on a long returns it unchanged.
        if(lastTime == 1){
            timeForLastTime = lastTime + " minuto";
        }else if(lastTime < 60){
            timeForLastTime = lastTime + " minutos";
        }else{
            long horas = lastTime / 60;
            if(horas < 24){
                timeForLastTime = Math.round(horas) + " horas";
            }else{
                timeForLastTime = Math.round(horas) + " días";
            }
        }

        // Type codes 0 and 1 pick fixed Spanish texts; any other code shows "undefined" for both
        // title and description.
        switch (notifications.get(position).getType()){
            case 0:
                title = "Movimiento de materiales";
                description = "Se solicito realizar un movimiento de materiales, presione para ver más detalles.";
                break;
            case 1:
                title = "Movimiento de materiales forzado";
                description = "Se realizó un movimiento de materiales forzado (sin notificatión de autorización).";
                break;
            default:
                title = "undefined";
                description = "undefined";
                break;
        }

        // State codes 0 to 3 choose the chip label and color. An unknown code still gets the
        // pending color, so the chip always receives a valid color resource.
        switch (notifications.get(position).getState()){
            case 0:
                state = "Pendiente";
                colorState = R.color.colorStatePending;
                break;
            case 1:
                state = "Aceptada";
                colorState = R.color.colorStateAccept;
                break;
            case 2:
                state = "Rechazada";
                colorState = R.color.colorStateReject;
                break;
            case 3:
                state = "Cerrada";
                colorState = R.color.colorStateClosed;
                break;
            default:
                state = "undefined";
                colorState = R.color.colorStatePending;
                break;
        }

        // Both dot images are set on every bind so that exactly one is visible; recycled holders
        // would otherwise keep the previous row's visibility.
        if(notifications.get(position).getRead() == 1){
            holder.imageViewDotRead.setVisibility(View.GONE);
            holder.imageViewDotNotRead.setVisibility(View.VISIBLE);
        }else{
            holder.imageViewDotRead.setVisibility(View.VISIBLE);
            holder.imageViewDotNotRead.setVisibility(View.GONE);
        }

        holder.textViewTitle.setText(title);
        holder.textViewDescription.setText(description);
        holder.textViewTime.setText(timeForLastTime);
        holder.chipState.setText(state);
        holder.chipState.setChipBackgroundColorResource(colorState);
        holder.chipCode.setText(content);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with no diffing.
     */
    public void setNotifications(ArrayList<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    /**
     * Callbacks receive the item together with its adapter position at the moment of the click.
     */
    public interface Listener{
        void onNotificationClick(Notification notification,int position);
        void onNotificationLongClick(Notification notification,int position);
    }

    /*------------------------------------------------------------------------/
    /  CONVERSIÓN DC CONTENIDO DE UNA NOTIFICACION A UN HASHMAP
    /------------------------------------------------------------------------*/

    private Map<String, String> convertContentToHashMap(String  content){

        // Parses the content JSON and copies eleven fields as strings. getString throws on a
        // missing key, so the fields are copied in order and a failure keeps only those read
        // before it; invalid JSON leaves the map empty. The result is never null.
        Map<String, String> mp = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(content);
            mp.put("accion",jsonObject.getString("accion"));
            mp.put("cod_albaran",jsonObject.getString("cod_albaran"));
            mp.put("cod_tecnico",jsonObject.getString("cod_tecnico"));
            mp.put("cod_tecnico_r",jsonObject.getString("cod_tecnico_r"));
            mp.put("nif",jsonObject.getString("nif"));
            mp.put("tipo_mov",jsonObject.getString("tipo_mov"));
            mp.put("IMEI",jsonObject.getString("IMEI"));
            mp.put("fecha",jsonObject.getString("fecha"));
            mp.put("hora",jsonObject.getString("hora"));
            mp.put("materiales",jsonObject.getString("materiales"));
            mp.put("series",jsonObject.getString("series"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mp;
    }

    /*------------------------------------------------------------------------/
    /  ESTIMACIÓN TIEMPO TRANSCURRIDO DESDE UNA NOTIFICACION
    /------------------------------------------------------------------------*/

    /*
        Método que sirve para estimar el tiempo que ha transcurrido desde que se recibió
        la notificación hasta el momento actual.
        El resultado se entrega en minutos.
     */

    private long estimateLastTime(Notification notification){

        // On API 26 and above java.time does the arithmetic; older devices use SimpleDateFormat
        // millisecond math. Both compare times of day only, so the result always stays below one
        // day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            // getTime must hold at least two colon-separated numeric parts; otherwise the indexing
            // or parseInt below throws.
            String[] timeNotification = notification.getTime().split(":");
            String[] timeNow = new SimpleDateFormat("HH:mm:SS", Locale.getDefault()).format(new Date()).split(":");
            // Today's date is used only to give both LocalDateTime values the same valid day.
            String[] dateNow = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(new Date()).split("-");

            int hourN = Integer.parseInt(timeNotification[0]);
            int minN = Integer.parseInt(timeNotification[1]);
            int hourNow = Integer.parseInt(timeNow[0]);
            int minNow = Integer.parseInt(timeNow[1]);
            int year = Integer.parseInt(dateNow[0]);
            int month = Integer.parseInt(dateNow[1]);
            int day = Integer.parseInt(dateNow[2]);

            // Both values are placed on today's date, so only the time of day counts. A
            // notification time later than now is taken as yesterday's, so 23:50 seen at 00:10
            // gives 20 minutes.
            LocalDateTime notificacionCompleta = LocalDateTime.of(year,month,day,hourN,minN);
            LocalDateTime ahoraCompleto = LocalDateTime.of(year,month,day,hourNow,minNow);
            if (notificacionCompleta.isAfter(ahoraCompleto)) {
                notificacionCompleta = notificacionCompleta.minusDays(1);
            }

            Duration duracion = Duration.between(notificacionCompleta,ahoraCompleto);

            // Because of the one-day shift above, the result ranges from 0 to 1439 minutes.
            return duracion.toMinutes();

        }else {

            // The millisecond difference is reduced modulo one day and converted to minutes.
            // A difference of 2 h 15 min yields 135.
            String timeNow = new SimpleDateFormat("HH:mm:SS", Locale.getDefault()).format(new Date());

            String timeNotification = notification.getTime();
            String pattern = "HH:mm:SS";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

            long milisDifference = 0;

            try {
                milisDifference = Objects.requireNonNull(simpleDateFormat.parse(timeNow)).getTime() - Objects.requireNonNull(simpleDateFormat.parse(timeNotification)).getTime();

                // Discard whole days
                long DAY = 1000 * 60 * 60 * 24;
                // Example: a difference of -30 minutes is -1,800,000 ms; dividing it by DAY
                // truncates to 0, so the value stays negative, and the step below adds a day to
                // give 1410 minutes.
                long milisDelDia = milisDifference - ((milisDifference / DAY) * DAY);
                // A notification time later than now is taken as yesterday's.
                if (milisDelDia < 0) {
                    milisDelDia += DAY;
                }

                long MINUTE = 1000 * 60;
                return milisDelDia / MINUTE;

            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure returns -1, which onBindViewHolder shows as "-1 minutos".
                milisDifference = -1;
            }

            return milisDifference;
        }
    }

    /**
     * Non-static inner class, so the handlers read the adapter's current listener and list instead
     * of copies.
     */
    public class NotificationsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        TextView textViewTime;
        TextView textViewTitle;
        TextView textViewDescription;
        ImageView imageViewDotNotRead;
        ImageView imageViewDotRead;
        Chip chipState;
        Chip chipCode;

        public NotificationsViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewTime = itemView.findViewById(R.id.text_view_time);
            textViewTitle = itemView.findViewById(R.id.text_view_title);
            textViewDescription = itemView.findViewById(R.id.text_view_description);
            imageViewDotNotRead = itemView.findViewById(R.id.image_view_dot_not_read);
            imageViewDotRead = itemView.findViewById(R.id.image_view_dot_read);
            chipState = itemView.findViewById(R.id.chip_state);
            chipCode = itemView.findViewById(R.id.chip_code);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the adapter is being updated; the guard
            // skips the callback in that case.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION)
                listener.onNotificationClick(notifications.get(position),position);
        }


        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION)
                listener.onNotificationLongClick(notifications.get(position),position);
            // Returning false leaves the long press unconsumed, so the view's default handling
            // still runs after the listener.
            return false;
        }
    }
}
