/*
 * Serves an in-memory list to Paging as consecutive pages numbered from 0, turning a page number
 * into an index range. getRefreshKey lets a refresh restart at the page nearest the last viewed
 * position.
 */
package sas.sipremcol.co.utils.findBottom.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import sas.sipremcol.co.utils.findBottom.FindItem

class FindItemPagingSource(
    private val items: List<FindItem>
): PagingSource<Int, FindItem>() {

    override fun getRefreshKey(state: PagingState<Int, FindItem>): Int? {
        // Finds the page closest to the anchor and recovers its own number from a neighbour key.
        // For example, prevKey 1 gives 2, and nextKey 3 also gives 2. The result is null when
        // there is no anchor.
        return state.anchorPosition?.let{ anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    // Pages are slices of the in-memory list, keyed by page number
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FindItem> {
        val nextPageNumber = params.key ?: 0
        // Example: key 2 with loadSize 20 on 50 items gives indexes 40 to 50, since toIndex is
        // clamped. That yields prevKey 1, and nextKey null because the end was reached.
        val fromIndex = nextPageNumber * params.loadSize
        val toIndex = kotlin.math.min(fromIndex + params.loadSize, items.size)
        val pageSubList: List<FindItem> = items.subList(fromIndex, toIndex)
        val prevKey = if(nextPageNumber == 0) null else nextPageNumber - 1
        val nextKey = if(toIndex == items.size) null else nextPageNumber.plus(1)
        return LoadResult.Page(pageSubList, prevKey, nextKey)
    }

}
