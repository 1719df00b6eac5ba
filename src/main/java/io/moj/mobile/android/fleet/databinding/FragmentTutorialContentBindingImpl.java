/*
 * Supplies the concrete tutorial content binding. mapBindings fills a five-slot array from the
 * root hierarchy using viewIdMap, and the private constructor hands the typed slots to the parent.
 * pendingFlags tracks whether a rebind is due: set by invalidateAll, cleared by executeBindings,
 * read by hasPendingBindings.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public class FragmentTutorialContentBindingImpl extends FragmentTutorialContentBinding {
   // view ids mapped to their index in the bindings array
   public static final SparseIntArray viewIdMap;
   /**
    * Non-zero while bindings are pending; accessed only under this object's monitor.
    */
   public long pendingFlags;

   static {
      SparseIntArray map = new SparseIntArray();
      viewIdMap = map;
      map.put(2131361997, 1);
      viewIdMap.put(2131363310, 2);
      viewIdMap.put(2131363216, 3);
      viewIdMap.put(2131362442, 4);
   }

   private FragmentTutorialContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot indices come from viewIdMap with 0 as the root. For example, slot 2 goes to bodyText
      // and slot 3 to titleText, matching the parent's parameter order.
      super(bindingComponent, root, 0, (LottieAnimationView)bindings[1], (Button)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Sets the dirty flag and requests a rebind, so the first frame runs executeBindings.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No expressions are bound here, so executing only resets the flag.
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
      // Returns true for any variable id and ignores the value.
      return true;
   }

   public FragmentTutorialContentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 5 slots: the root at index 0 plus the four mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
   }
}
