/*
 * Four Robolectric tests, each driving one class as its library would and checking one result: a
 * cursor adapter's row count, a guideline's place after its parent widens between solver passes, a
 * fling's velocity after its curve ends, and an overlay view that outlives a paused transition but
 * goes at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library fragments (cursor adapter, constraint solver, fling curve, transition) as their libraries drive them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    @Test
    public void cursorAdapterShowsTheGivenCursorsRows() {
        // One column and one row, so the adapter is expected to report a count of 1.
        MatrixCursor rows = new MatrixCursor(new String[]{"_id"});
        rows.addRow(new Object[]{1});
        // The row-view hooks get empty bodies because the test reads only the count.
        CursorItemAdapter adapter = new CursorItemAdapter(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows, false) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return null;
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
            }
        };
        assertEquals(1, adapter.getCount());
    }

    /**
     * A run whose hooks all do nothing, so the tests control its anchors by writing values into
     * them directly.
     */
    static WidgetRun runOf(ConstraintWidget widget) {
        return new WidgetRun(widget) {
            public void resolve(DependencyUpdate update) { }
            public void addDependencies() { }
            public void applyResolvedValue() { }
            public void clear() { }
            public boolean canSkip() { return false; }
        };
    }

    @Test
    public void guidelineClearedBeforeAPassTakesTheParentsNewSize() {
        ConstraintWidgetRatio parent = new ConstraintWidgetRatio();
        parent.horizontalRun = parent.verticalRun = runOf(parent);
        ConstraintWidgetRatio guide = new ConstraintWidgetRatio();
        guide.horizontalRun = guide.verticalRun = runOf(guide);
        guide.parent = parent;
        guide.dimensionRatioSide = 1;
        // The expected x of 180 is the parent's end after the resize, 200, less this 20.
        guide.endIndex = 20;
        DimensionRun run = new DimensionRun(guide);
        run.addDependencies();
        parent.horizontalRun.end.setValue(100);
        run.clear(); // the next pass: the guideline is cleared, then the parent, which is wider now
        // The end is unresolved again before 200 is written, as at the start of a new pass; the
        // result must come from 200, not from the 100 written before clear.
        parent.horizontalRun.end.resolved = false;
        parent.horizontalRun.end.setValue(200);
        run.applyResolvedValue();
        assertEquals(180, guide.x);
    }

    @Test
    public void flingVelocityIsZeroOnceTheCurveHasEnded() {
        FlingInterpolator fling = new FlingInterpolator();
        fling.startScroll(0, 20, 10, 100, 5, 100); // keeps its speed, then stops at time 3
        // Time 5 lies past the end at time 3 named above, so the velocity must read 0.
        fling.getInterpolation(5);
        assertEquals(0f, fling.getVelocity(), 0f);
        fling.startScroll(0, 20, 10, 1, 5, 10); // held at the top speed: three segments, ending at 3
        fling.getInterpolation(5);
        assertEquals(0f, fling.getVelocity(), 0f);
    }

    @Test
    public void overlayViewStaysThroughAPauseAndGoesAtTheEnd() {
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        View leaving = new View(app);
        View start = new View(app);
        TransitionAnimator fade = new TransitionAnimator() {
            public void captureStartValues(TransitionValues values) { }
            public void captureEndValues(TransitionValues values) { }
        };
        root.getOverlay().add(leaving); // as the disappearing view's transition adds it
        // The start view points at the overlay view through the save_overlay_view tag; the test
        // expects that tag cleared once the transition ends.
        start.setTag(androidx.transition.R.id.save_overlay_view, leaving);
        OverlayTransitionListener listener = new OverlayTransitionListener(fade, root, leaving, start);
        fade.addListener(listener);
        fade.start();
        // A pause followed by a resume must leave the overlay view attached.
        fade.pause(root);
        fade.resume(root);
        assertNotNull(leaving.getParent());
        fade.end();
        assertNull(leaving.getParent());
        assertNull(start.getTag(androidx.transition.R.id.save_overlay_view));
        // The listener is expected to have removed itself from the transition as well.
        assertTrue(fade.listeners.isEmpty());
    }
}
