/*
 * Dialog that loads content once its view exists, records cancellation, and releases resources in
 * two steps: the RecyclerView reference in onDestroyView, the coroutine scope in onDestroy.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class RecyclerDialogFragment : BaseDialogFragment() {
    @JvmField
    val layoutResId: Int = 2131558518
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField
    var cancelled: Boolean = false
    @JvmField
    var recyclerView: RecyclerView? = null

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun onViewCreated(view: View?, binding: DialogBinding?) {
        // Throws if the fragment is not attached, so loadContent is never reached without a
        // context.
        requireContext()
        loadContent()
    }

    override fun onCancel(di: DialogInterface) {
        if (cancelled) return
        cancelled = true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    companion object {
        private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
