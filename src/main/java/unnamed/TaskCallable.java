/*
 * Packs three unrelated jobs into one Callable, chosen by kind, with the three Object fields cast
 * to different types for each kind. Kind 0 submits a wrapped callable to an executor and returns
 * what submit returns. Kind 1 runs a name-based query whose rows are appended to a caller-supplied
 * list, then returns a lookup by the same name. Any other kind forwards a request and bytes to a
 * client and returns null.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * kind comes last in the arguments but decides how the three values are interpreted in call.
     */
    public TaskCallable(Object primary, Object secondary, Object tertiary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object call() {

        switch (this.kind) {

            case 0: {
                TaskExecutor processor = (TaskExecutor) this.primary;
                Callable callable = (Callable) this.secondary;
                ResultFuture isFinished = (ResultFuture) this.tertiary;
                // The ResultFuture travels inside the WrappedTask (tag 4), and the executor's
                // return value goes back to the caller.
                return processor.executorService.submit(new WrappedTask(callable, isFinished, (byte) 4));
            }


            case 1: {
                WorkLauncher processor = (WorkLauncher) this.primary;
                ArrayList parents = (ArrayList) this.secondary;
                String name = (String) this.tertiary;
                WorkDatabase workDatabase = processor.workDatabase;
                WorkDao dao = workDatabase.x();
                // The getClass calls throw a NullPointerException early if the dao or the name is
                // null.
                dao.getClass();
                name.getClass();
                // Mutates the caller's list by appending the query's results.
                parents.addAll((List) RoomQueries.runQuery(dao.database, true, false, new QueryBlock(name, (byte) 18)));
                return workDatabase.w().getByName(name);
            }


            // Handles every kind other than 0 and 1.
            default: {
                ads_mobile_sdk.bm3 client = (ads_mobile_sdk.bm3) this.primary;
                ads_mobile_sdk.iv2 request = (ads_mobile_sdk.iv2) this.secondary;
                byte[] bytes = (byte[]) this.tertiary;
                // Passes null as the middle argument, and the call result is not used.
                client.a.a(request, null, bytes);
                return null;
            }
        }
    }
}
