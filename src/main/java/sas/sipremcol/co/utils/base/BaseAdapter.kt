package sas.sipremcol.co.utils.base

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adaptador base genérico que proporciona un esqueleto reutilizable
 * para la creación de listas con RecyclerView, utilizando [ListAdapter] y [DiffUtil].
 *
 * Está diseñado para simplificar la creación de adaptadores personalizados,
 * facilitando la vinculación de datos, filtrado y manejo de configuraciones de vistas.
 *
 * @param VB Tipo de [ViewBinding] utilizado para inflar cada item.
 * @param T Tipo de datos que se mostrarán en el RecyclerView.
 * @param diffCallback Implementación por defecto de [DiffUtil.ItemCallback] para comparar elementos de la lista.
 */
abstract class BaseAdapter<VB : ViewBinding, T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        /**
         * Identity is plain equality, so two equal items count as the same row and a changed item
         * counts as a new one.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        /**
         * Contents are always reported equal, so rows judged the same by equals are never rebound
         * on content alone.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = true
    }
) : ListAdapter<T, BaseAdapter<VB, T>.ViewHolder>(diffCallback), Filterable {

	/**
	 * Conjunto de datos mutable que mantiene la información utilizada por el adaptador.
	 * Sirve como fuente de datos tanto para la lista como para las operaciones de filtrado.
	 */
	open var dataSet: MutableList<T> = mutableListOf()

	/**
	 * ViewHolder genérico que contiene el [ViewBinding] asociado al item.
	 *
	 * @param binding Instancia de [VB] generada al inflar el layout del item.
	 */
	inner class ViewHolder(private val binding: VB) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Vincula un elemento de la lista con la vista correspondiente.
		 *
		 * @param item Elemento del conjunto de datos a mostrar.
		 * @param position Posición actual del elemento dentro de la lista.
		 */
		fun bind(item: T, position: Int) {
			// Delegates to the adapter's abstract setupBinding; the holder keeps no item state of
			// its own.
			setupBinding(binding, item, position)
		}
	}

	/**
	 * Método para configurar los datos de cada vista dentro del ViewHolder.
	 *
	 * Debe implementarse para asignar los valores del elemento a los componentes de la vista.
	 *
	 * @param binding Instancia de [VB] correspondiente a la vista del item.
	 * @param item Elemento de la lista a mostrar.
	 * @param position Posición del elemento dentro del adaptador.
	 */
	abstract fun setupBinding(binding: VB, item: T, position: Int)

	/**
	 * Infla e inicializa el [ViewBinding] correspondiente a cada item del RecyclerView.
	 *
	 * @param parent [ViewGroup] contenedor donde se mostrará el item.
	 * @param viewType Tipo de la vista.
	 * @return Instancia de [VB] con el layout del item inflado.
	 */
	abstract fun onCreateViewBinding(parent: ViewGroup, viewType: Int): VB

	/**
	 * Método que define la lógica de filtrado personalizada.
	 *
	 * Este método se ejecuta cuando se invoca el filtro desde un campo de búsqueda.
	 *
	 * @param originalData Lista original de elementos antes del filtrado.
	 * @param constraint Texto utilizado como criterio de búsqueda.
	 * @return Lista filtrada de elementos o `null` si no se aplica filtrado adicional.
	 */
	open fun setupPerformFiltering(originalData: List<T>, constraint: CharSequence?): List<T>? = null

	/**
	 * Método que permite reemplazar o modificar el comportamiento del [Filter] base.
	 *
	 * @return Un objeto [Filter] personalizado o `null` para usar la implementación por defecto.
	 */
	open fun setFilter(): Filter? = null

	/**
	 * Crea un ViewHolder que contiene la vista del item.
	 *
	 * @param parent [ViewGroup] contenedor.
	 * @param viewType Tipo de vista.
	 * @return Instancia de [ViewHolder] configurada con el [ViewBinding].
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
		ViewHolder(onCreateViewBinding(parent, viewType))

	/**
	 * Vincula los datos de una posición específica con su vista correspondiente.
	 *
	 * @param holder [ViewHolder] de la vista actual.
	 * @param position Posición del elemento en la lista.
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// Binds from getItem, so the item always matches the list currently shown.
		holder.bind(getItem(position), position)
	}

	/**
	 * Retorna un objeto [Filter] encargado de realizar el filtrado de datos en el adaptador.
	 *
	 * Si [setFilter] no es sobrescrito, se utiliza una implementación predeterminada
	 * que delega el filtrado a [setupPerformFiltering].
	 *
	 * @return Instancia de [Filter].
	 */
	override fun getFilter(): Filter? =
		if (setFilter() == null) object : Filter() {
			/**
			 * Ejecuta el proceso de filtrado utilizando [setupPerformFiltering].
			 *
			 * @param constraint Término de búsqueda.
			 * @return Resultado del filtrado con los datos filtrados.
			 */
			override fun performFiltering(constraint: CharSequence?): FilterResults {
				// performFiltering runs off the main thread while dataSet can be changed from the
				// main thread.
				val results = FilterResults()
				// When setupPerformFiltering returns null the full dataSet is published, so the
				// list is left as it was.
				results.values = setupPerformFiltering(dataSet, constraint) ?: dataSet
				return results
			}

			/**
			 * Aplica los resultados filtrados a la lista mediante [submitList].
			 *
			 * @param constraint Término de búsqueda actual.
			 * @param results Resultado del filtrado con los elementos filtrados.
			 */
			@Suppress("UNCHECKED_CAST")
			override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
				// Anything other than a List, including null results, is ignored and the current
				// list is kept.
				val list = results?.values as? List<T> ?: return
				// This calls ListAdapter's submitList, so dataSet keeps the original items and
				// later filters start from them.
				super@BaseAdapter.submitList(list.toList())
			}
		} else setFilter()

	/**
	 * Actualiza la lista mostrada en el adaptador.
	 *
	 * Este método sobreescribe [submitList] para mantener la sincronización
	 * con [dataSet], útil cuando se aplican filtros o se modifica la colección interna.
	 *
	 * @param list Nueva lista de elementos opcional (nullable).
	 */
	override fun submitList(list: List<T>?) {
		// ListAdapter diffs asynchronously, while dataSet below changes at once.
		super.submitList(list)
		// Copia previa: la lista recibida puede ser el propio dataSet
		val items = list?.toList()
		// Clearing before adding means an empty or null list leaves dataSet empty.
		dataSet.clear()
		items?.let { dataSet.addAll(it) }
	}
}
