/*
 * Binds a search-and-list layout to typed fields. inflate builds
 * R.layout.fragment_filter_simple_list_d and hands the root to bind. bind finds a
 * MaterialCardView, a RecyclerView and a SearchView, and wraps them with the ConstraintLayout
 * root. A layout lacking any of the three ids throws at bind time.
 */
package sas.sipremcol.co.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sas.sipremcol.co.utils.R;

/**
 * Only bind creates instances, so the three child fields are always non-null.
 */
public final class FragmentFilterSimpleListDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  /**
   * Receives exactly the views bind resolved, in the same order.
   */
  private FragmentFilterSimpleListDBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull RecyclerView recyclerView,
      @NonNull SearchView search) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSimpleListDBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSimpleListDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while the parent, if any, supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_filter_simple_list_d, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSimpleListDBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, a break leaves id at card_search, recycler_view or search, whichever was
    // checked first and missing.
    missingId: {
      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      // The variable's type fixes the implicit cast. A non-SearchView under this id throws
      // ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentFilterSimpleListDBinding((ConstraintLayout) rootView, cardSearch,
          recyclerView, search);
    }
    // The id is resolved to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
