/*
 * Inflates the records layout and returns it; everything after inflation sits in a try whose catch
 * swallows any exception, so the same view comes back whatever that block does.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class RecyclerFragment : Fragment() {
    private var records = mutableListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_records, container, false)
        try {
            val recyclerFragment = view.findViewById<RecyclerView>(R.id.recylerView)
            setHasOptionsMenu(true)
            throw IllegalStateException("LoopsManager not initialized. Call LoopsManager.init(appContext) first.")
        } catch (e: Exception) {
            // the inflated view is returned as is
        }
        return view
    }
}
