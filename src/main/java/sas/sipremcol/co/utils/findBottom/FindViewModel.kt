/*
 * Turns a fixed in-memory list of FindItem into paged data filtered by a search query.
 * updateSearchQuery writes the query flow, and flatMapLatest builds a new Pager for each distinct
 * query, dropping the previous one. Each time that Pager needs a source, its factory filters the
 * list and writes the match count to itemsCount before handing the filtered list to
 * FindItemPagingSource. cachedIn keeps the latest paging data in viewModelScope, so new collectors
 * share it instead of refiltering.
 */
package sas.sipremcol.co.utils.findBottom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import sas.sipremcol.co.utils.findBottom.adapter.FindItemPagingSource

/**
 * Opt-in is needed because flatMapLatest is marked experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FindViewModel(internal val items: List<FindItem>) : ViewModel() {

    /**
     * Starts empty, and an empty query matches every item, so the first page shows the whole list.
     */
    private val _searchQuery = MutableStateFlow("")
        val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Starts at the full list size to agree with the empty initial query; each source creation
     * overwrites it with the filtered size.
     */
    internal val _itemsCount = MutableStateFlow(items.size)
        val itemsCount: StateFlow<Int> = _itemsCount.asStateFlow()

    /**
     * Flujo de datos paginados que respeta la búsqueda.
     */
    val pager: Flow<PagingData<FindItem>> = searchQuery
        .flatMapLatest { query ->
            Pager(
                config = PagingConfig(
                    pageSize = 20, // Aunque sea local, el Pager optimiza el consumo
                    initialLoadSize = 20 // FindItemPagingSource slices every page by the same loadSize
                ),
                pagingSourceFactory = {
                    val filtered = items.filter { it.matchesQuery(query) }
                    _itemsCount.value = filtered.size

                    FindItemPagingSource(filtered)
                }
            ).flow
        }
        .cachedIn(viewModelScope)

    /**
     * StateFlow skips a value equal to the current one, so setting the same query again builds no
     * new Pager.
     */
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }
}
