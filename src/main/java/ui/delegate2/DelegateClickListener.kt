/*
 * Performs one of three click actions chosen by x, with y as the owner and z as a position. Codes
 * 0 and 1 both repeat CheckboxItemDelegate's handling and report the inverted checked state of the
 * item at z. Any other code treats y as b_2.e_2 and finishes by dismissing its H.
 */
package ui.delegate2

import alerts.items.CheckboxItemModel
import android.view.View

class DelegateClickListener(private val y: Any, private val z: Int, private val x: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (x) {
            0 -> {
                // If y is not a CheckboxItemDelegate, this cast throws a ClassCastException.
                val binding = y as CheckboxItemDelegate
                val item = binding.getItemTyped<CheckboxItemModel>(z)

                if (item != null) {
                    binding.onItemChecked(item, !item.checked)
                }
            }
            1 -> {
                val binding = y as CheckboxItemDelegate
                val item = binding.getItemTyped<CheckboxItemModel>(z)

                if (item != null) {
                    binding.onItemChecked(item, !item.checked)
                }
            }
            else -> {
                val binding = y as androidx.media3.ui.b_2.e_2
                // b_2.b runs only when z differs from c; the dismiss below happens either way.
                if (z != binding.c) {
                    androidx.media3.ui.b_2.b(binding.`this$0`, binding.b[z])
                }

                binding.`this$0`.H.dismiss()
            }
        }
    }
}
