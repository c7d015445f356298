/*
 * Robolectric tests drive CommonAdapter through TextAdapter, which writes each string into a
 * simple_list_item_1 row. setUp gives every test a fresh adapter over the same mutable list,
 * counts its change notifications, and attaches it to a ListView. shownRows forces a layout pass
 * so the ListView really requests rows from the adapter. Each test then checks the adapter's
 * answers, the caller's list, the change count and the texts on screen.
 */
package adapter;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A copy into ArrayList is needed because the fixed-size list from Arrays.asList would throw
     * on add and remove.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
    /**
     * Counts onChanged calls, so each single mutation is expected to raise it to exactly 1.
     */
    private int changes;
    private CommonAdapter<String> adapter;
    private ListView listView;

    static class TextAdapter extends CommonAdapter<String> {
        TextAdapter(Context context, List<String> items) {
            super(context, items, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setRes(ViewHolder holder, String item) {
            holder.<TextView>getView(android.R.id.text1).setText(item);
        }
    }

    @Before
    public void setUp() {
        adapter = new TextAdapter(context, items);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
        listView = new ListView(context);
        listView.setAdapter(adapter);
    }

    private List<String> shownRows() {
        // ListView creates child rows only when laid out; the tall exact size lets every row of
        // these short lists fit.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(((TextView) listView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void showsOneFilledRowPerItem() {
        assertEquals(3, adapter.getCount());
        assertEquals("b", adapter.getItem(1));
        // The item id equals the position, so position 2 gives id 2.
        assertEquals(2, adapter.getItemId(2));
        assertEquals(Arrays.asList("a", "b", "c"), shownRows());
    }

    @Test
    public void reusesARowAndItsHolder() {
        View row = adapter.getView(0, null, listView);
        TextView text = ((ViewHolder) row.getTag()).getView(android.R.id.text1);
        // With its id cleared, text1 can't be found again by id, so the later "b" proves the
        // holder kept its cached view.
        text.setId(View.NO_ID);
        assertSame(row, adapter.getView(1, row, listView));
        assertEquals("b", text.getText().toString());
    }

    @Test
    public void addAppendsToTheCallersListAndNotifies() {
        adapter.add("d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), items);
        assertEquals(1, changes);
        assertEquals(items, shownRows());
    }

    @Test
    public void removeLastDropsTheLastItemAndNotifies() {
        adapter.removeLast();
        assertEquals(Arrays.asList("a", "b"), items);
        assertEquals(1, changes);
        assertEquals(items, shownRows());
    }

    @Test
    public void removeDropsTheItemAtAPositionAndNotifies() {
        adapter.remove(1);
        assertEquals(Arrays.asList("a", "c"), items);
        assertEquals(1, changes);
        assertEquals(items, shownRows());
    }

    @Test
    public void emptyAndNullListsFailAsBefore() {
        // The adapter shares this list, so clearing it empties the adapter and removeLast has no
        // last index.
        items.clear();
        assertThrows(IndexOutOfBoundsException.class, adapter::removeLast);
        // A null list is accepted by the constructor and fails only once getCount reads it.
        assertThrows(NullPointerException.class, new TextAdapter(context, null)::getCount);
    }
}
