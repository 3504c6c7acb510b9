/*
 * Shows a list of Imagen items as cards, using either a grid item layout or a fixed-width layout
 * depending on the tipo passed at construction. Each card's look is chosen in onBindViewHolder
 * from the image's estado string. That string decides whether the picture is loaded through Glide,
 * replaced by a text label, or shown with the extra panel for a deleted image. The adapter keeps
 * the caller's list reference and edits it in place through setImagen, agregarImagen,
 * eliminarImagen and actualizarImagen, sending the matching notify call for each change. Card
 * clicks, long clicks and the add button are passed to two optional listener interfaces.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Imagen;

public class ImagenesAdapter extends RecyclerView.Adapter<ImagenesAdapter.ImagenesViewHolder> {
    private Context contexto;
    private ArrayList<Imagen> imagenes;
    /**
     * Compared only against TIPO_GRILLA; any other value, not just TIPO_HORIZONTAL, selects the
     * fixed-width layout.
     */
    private int tipo;

    public static int TIPO_GRILLA = 1;
    public static int TIPO_HORIZONTAL = 2;
    /**
     * Only set by the four-argument constructor or setLongClickListener; while null, long clicks
     * are not consumed.
     */
    private ImagenesLongClickListener longClickListener;
    private ImagenesListener listener;

    /**
     * When true, rows in states other than ruta_nula no longer hide layoutImgBorrada, so its
     * visibility is left as the recycled holder had it.
     */
    private boolean showAddImgBorrada = false;

    public ImagenesAdapter(Context contexto, ArrayList<Imagen> imagenes, int tipo) {
        this.contexto = contexto;
        this.tipo = tipo;
        this.imagenes = imagenes;
    }

    public ImagenesAdapter(Context contexto, ArrayList<Imagen> imagenes, int tipo, ImagenesLongClickListener listener) {
        this.contexto = contexto;
        this.imagenes = imagenes;
        this.tipo = tipo;
        this.longClickListener = listener;
    }

    @Override
    public ImagenesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Crear vista para enlazarla con el Holder
        View view;
        // With TIPO_GRILLA = 1, a tipo of 1 inflates item_imagenes and a tipo of 2 inflates
        // item_imagen_ancho_definido.
        if(tipo == TIPO_GRILLA){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imagenes, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imagen_ancho_definido, parent, false);
        }

        //Crear holder
        return new ImagenesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImagenesViewHolder holder, int position) {

        // A String switch throws NullPointerException on null, so every Imagen needs a non-null
        // estado.
        switch (imagenes.get(position).getEstado()){

            case "no_enviada":
            case "temporal":
                // Disk and memory caching are both turned off, so Glide reads the file at
                // getRuta() again on every bind instead of showing an older cached copy.
                Glide.with(contexto).load(imagenes.get(position).getRuta()).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(holder.imagen);
                holder.imagen.setVisibility(View.VISIBLE);
                if(!showAddImgBorrada) holder.layoutImgBorrada.setVisibility(View.GONE);
                holder.txtTexto.setVisibility(View.GONE);
                break;

            case "enviada":
                if(!showAddImgBorrada) holder.layoutImgBorrada.setVisibility(View.GONE);
                holder.txtTexto.setText("Imagen enviada");
                holder.txtTexto.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the image's space, so the card stays the same
                // size while the text is shown.
                holder.imagen.setVisibility(View.INVISIBLE);
                break;

            // This is the only state that forces layoutImgBorrada and its text visible, whatever
            // showAddImgBorrada says.
            case "ruta_nula":
                Glide.with(contexto).load(imagenes.get(position).getRuta()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(holder.imagen);
                holder.layoutImgBorrada.setVisibility(View.VISIBLE);
                holder.txtImgBorrada.setVisibility(View.VISIBLE);
                holder.txtTexto.setVisibility(View.GONE);
                holder.imagen.setVisibility(View.VISIBLE);
                break;

            default:
                if(!showAddImgBorrada) holder.layoutImgBorrada.setVisibility(View.GONE);
                holder.txtTexto.setVisibility(View.GONE);
                holder.imagen.setVisibility(View.INVISIBLE);
                break;
        }
        // Step and name are set for every estado, after the switch.
        holder.txtPaso.setText(imagenes.get(position).getPaso());
        holder.txtOrden.setText(imagenes.get(position).getNombre());
    }

    @Override
    public int getItemCount() {return imagenes.size();}

    public void setImagenes(ArrayList<Imagen> imagenes){
        this.imagenes = imagenes;
        notifyDataSetChanged();
    }

    public void setShowAddImgBorrada(boolean show){
        showAddImgBorrada = show;
        notifyDataSetChanged();
    }

    /**
     * An index inside the list replaces that element; any other index, such as -1 or size(),
     * appends. For example, with 3 items, posicion 1 replaces the second item and posicion 5 adds
     * a fourth item at index 3.
     */
    public void setImagen(Imagen imagen, int posicion){
        if(posicion >= 0 && posicion < imagenes.size()){
            imagenes.set(posicion, imagen);
            notifyItemChanged(posicion);
        }else {
            imagenes.add(imagen);
            notifyItemInserted(imagenes.size() - 1);
        }
    }

    public void agregarImagen(Imagen imagen){
        // Inserting at index 0 moves every existing item down by one position, and
        // notifyItemInserted(0) tells RecyclerView to shift them.
        imagenes.add(0, imagen);
        notifyItemInserted(0);
    }

    public ArrayList<Imagen> getImagenes(){
        return imagenes;
    }

    public void setListener(ImagenesListener listener){
        this.listener = listener;
    }

    public void setLongClickListener(ImagenesLongClickListener listener){
        this.longClickListener = listener;
    }

    public void eliminarImagen(int posicion){
        // An index outside the list makes ArrayList.remove throw before any notify call is made.
        imagenes.remove(posicion);
        notifyItemRemoved(posicion);
    }

    /**
     * Searches from the front for the first element whose id matches under ==, replaces it and
     * refreshes only that row. Returns false and changes nothing when no id matches.
     */
    public boolean actualizarImagen(Imagen imagen){
        int pos = 0;
        for (Imagen imagenTemp: imagenes ) {
            if(imagenTemp.getId() == imagen.getId()){
                imagenes.set(pos, imagen);
                notifyItemChanged(pos);
                return true;
            }
            pos++;
        }
        return false;
    }

    /**
     * Linear search by id that returns the first match, or null when the id is absent.
     */
    public Imagen getImagen(int id){
        for (Imagen imagen: imagenes ) {
            if(imagen.getId() == id) return imagen;
        }
        return null;
    }

    public interface ImagenesLongClickListener{
        void longClickImg(Imagen imagen, int posicion);
    }

    public interface ImagenesListener{
        void clickImg(Imagen imagen, int posicion);
        void clickAddImgBorrada(Imagen imagen, int posicion);
    }

    public class ImagenesViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener,
            View.OnClickListener {
        TextView txtOrden;
        TextView txtPaso;
        ImageView imagen;
        TextView txtTexto;

        LinearLayout layoutImgBorrada;
        TextView txtImgBorrada;
        Button btnAddImgBorrada;

        ImagenesViewHolder(View itemView){
            super(itemView);
            CardView card = itemView.findViewById(R.id.card_item_imagen);
            layoutImgBorrada = itemView.findViewById(R.id.layout_img_borrada);
            txtImgBorrada = itemView.findViewById(R.id.text_img_borrada);
            btnAddImgBorrada = itemView.findViewById(R.id.item_btn_agregar_img_borrada);
            txtOrden = itemView.findViewById(R.id.item_txt_orden);
            txtPaso = itemView.findViewById(R.id.item_txt_paso);
            imagen = itemView.findViewById(R.id.item_img_paso);
            txtTexto = itemView.findViewById(R.id.item_texto);
            // Clicks are taken from the CardView, not the whole itemView, so onClick can tell the
            // card apart from the add button by view id.
            card.setOnClickListener(this);
            card.setOnLongClickListener(this);
            btnAddImgBorrada.setOnClickListener(this);

        }

        @Override
        public boolean onLongClick(View view) {
            // getAdapterPosition() is NO_POSITION while the item is being removed or rebound.
            // Returning false in that case, or when no listener is set, leaves the long click
            // unconsumed.
            if(longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                longClickListener.longClickImg(imagenes.get(getAdapterPosition()), getAdapterPosition());
                return true;
            }else {
                return false;
            }
        }

        @Override
        public void onClick(View view) {
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){

                // One handler serves both the card and btnAddImgBorrada; a click on any other view
                // id does nothing.
                switch (view.getId()){
                    case R.id.card_item_imagen:
                        listener.clickImg(imagenes.get(getAdapterPosition()), getAdapterPosition());
                        break;

                    case R.id.item_btn_agregar_img_borrada:
                        listener.clickAddImgBorrada(imagenes.get(getAdapterPosition()), getAdapterPosition());
                        break;
                }
            }
        }
    }
}
