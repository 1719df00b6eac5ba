/*
 * Supplies the concrete timeline binding. The public constructor maps the root hierarchy into an
 * eight-slot array using viewIdMap, and the private constructor casts those slots to the typed
 * fields. pendingFlags holds the dirty state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarView;

public class FragmentTimelineBindingImpl extends FragmentTimelineBinding {
   // view ids mapped to their index in the bindings array
   public static final SparseIntArray viewIdMap;
   /**
    * Non-zero means bindings are pending; every read and write happens while holding this object's
    * monitor.
    */
   public long pendingFlags;

   static {
      SparseIntArray map = new SparseIntArray();
      viewIdMap = map;
      map.put(2131362078, 1);
      viewIdMap.put(2131362246, 2);
      viewIdMap.put(2131363229, 3);
      viewIdMap.put(2131363383, 4);
      viewIdMap.put(2131362357, 5);
      viewIdMap.put(2131362361, 6);
      viewIdMap.put(2131363042, 7);
   }

   private FragmentTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root and slots 1 to 7 follow the indices in viewIdMap. For example, the view
      // whose id maps to 3 becomes refreshLayout and the one mapped to 7 becomes actionButton.
      super(bindingComponent, root, 0, (CalendarView)bindings[1], (View)bindings[2], (LinearLayout)bindings[5], (TextView)bindings[6], (Button)bindings[7], (SwipeRefreshLayout)bindings[3], (AutoDetachRecyclerView)bindings[4]);
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Marks the binding dirty and requests a rebind, so executeBindings runs at least once after
      // construction.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Binds no expressions, so executing only clears the dirty state and makes
         // hasPendingBindings return false.
         this.pendingFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Accepts any variable id and returns true without storing the value.
      return true;
   }

   public FragmentTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 8 is the slot count: index 0 for the root plus the seven ids in viewIdMap.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
   }
}
