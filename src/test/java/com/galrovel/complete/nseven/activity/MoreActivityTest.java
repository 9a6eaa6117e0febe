/*
 * Opens MoreActivity for type 1 (poets) and type 2 (articles), then checks the list size and first
 * row. It taps the first row and checks that ArticleDetailActivity starts with the matching detail
 * type. tapFirst returns the started intent so the test can inspect the model and path it carries.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.entity.ArticleModel;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.PoetryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9, the more lists: poets open detail type 3, articles detail type 2. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private Intent tapFirst(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // Idled so the list is laid out before view holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = more.findViewById(R.id.list1);
        if (type == 1) {
            // The poet list has 60 rows and its row 0 is the poet at index 25 of queryAllPoets, so
            // the list starts partway into all poets.
            assertEquals(60, list.getAdapter().getItemCount());
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
            assertEquals(PoetryDao.queryAllPoets().get(25).getName(), name.getText().toString());
        } else {
            // The article list shows every entry of getData3.
            assertEquals(ArticleModel.getData3().size(), list.getAdapter().getItemCount());
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // Poets open detail type 3 and articles open type 2.
        assertEquals(type == 1 ? 3 : 2, next.getIntExtra("type", 0));
        return next;
    }

    @Test
    public void poetsAndArticlesOpenTheirDetail() {
        AdConfig.adDisabled = true;
        DataModel poet = (DataModel) tapFirst(1).getSerializableExtra("model");
        assertEquals(PoetryDao.queryAllPoets().get(25).getName(), poet.getName());

        Intent article = tapFirst(2);
        assertEquals("飞花令的由来", ((ArticleModel) article.getSerializableExtra("model")).title);
        // The first article's title and its file path are passed on unchanged as extras.
        assertEquals("article/feihualing.html", article.getStringExtra("filePath"));
    }
}
