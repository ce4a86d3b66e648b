/*
 * Drives TablesModelLml directly against the cloud server that AppHarness starts before each test
 * and stops after it, with no activity or presenter involved. Each model call answers
 * asynchronously, so every call is followed by AppHarness.settle() before the Answers bridge is
 * read. One test walks a single table through add, lookup, listing all tables, paging and delete.
 * The other checks that an empty key or table name comes back as retCode "400" through the normal
 * answer path, and that calls made once the server is stopped reach error instead.
 */
package com.tallavel.worktime.mvp.model;

import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.bean.AllTablesDataBean;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.TablesBean;
import com.tallavel.worktime.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 15: TablesModelLml's calls against the cloud stand-in, as a presenter receives them. */
@RunWith(RobolectricTestRunner.class)
public class TablesModelTest {

    /**
     * Passed as the app key to every call, except where refusedAndFailedCalls sends an empty key
     * to get a refusal.
     */
    private static final String KEY = "YOUR_APP_KEY";

    private CloudServer server;
    /**
     * JUnit builds a new test instance per method, so the model and the answer holder start empty
     * in each test.
     */
    private final TablesModelLml model = new TablesModelLml();
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addLookUpListPageAndDelete() {
        // The same Base64 key is reused for the lookup and the delete so that both reach the row
        // added here.
        String k = StringUtils.string2Base64("k1");
        model.AddDataWork(KEY, "t", k, StringUtils.string2Base64("{\"a\":1}"), answers);
        AppHarness.settle();
        // Answers keeps only the latest bean, so each call is settled and checked before the next
        // call replaces it.
        assertEquals("200", ((BaseBean) answers.bean).getRetCode());
        // A second row is added so that the paging check below has two rows to split.
        model.AddDataWork(KEY, "t", StringUtils.string2Base64("k2"), StringUtils.string2Base64("2"), answers);
        AppHarness.settle();

        model.LookUpTable(KEY, "t", k, answers);
        AppHarness.settle();
        // The value was sent Base64 encoded, but the lookup hands back the plain JSON text.
        assertEquals("{\"a\":1}", ((LookUpTablesDataBean) answers.bean).getResult().getV());

        model.netALlTables(KEY, answers);
        AppHarness.settle();
        assertEquals(Arrays.asList("t"), ((AllTablesDataBean) answers.bean).getResult());

        // Page "2" with page size "1": two rows give a total of 2, and this page holds only the
        // row added second, whose value is "2".
        model.newWork(KEY, "t", "2", "1", answers);
        AppHarness.settle();
        TablesBean.ResultBean page = ((TablesBean) answers.bean).getResult();
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getData().size());
        assertEquals("2", page.getData().get(0).getV());

        model.Detel(KEY, "t", k, answers);
        AppHarness.settle();
        assertEquals("200", ((BaseBean) answers.bean).getRetCode());
        model.LookUpTable(KEY, "t", k, answers);
        AppHarness.settle();
        // Once deleted, a lookup of the same key answers retCode "20901" with a null result rather
        // than calling error.
        assertEquals("20901", ((LookUpTablesDataBean) answers.bean).getRetCode());
        assertNull(((LookUpTablesDataBean) answers.bean).getResult());
        assertNull(answers.error);
    }

    @Test
    public void refusedAndFailedCalls() {
        // An empty app key is refused with retCode "400" and a null result, delivered as a bean
        // and not through error.
        model.netALlTables("", answers);
        AppHarness.settle();
        assertEquals("400", ((AllTablesDataBean) answers.bean).getRetCode());
        assertNull(((AllTablesDataBean) answers.bean).getResult());

        model.newWork(KEY, "", "1", "10", answers);
        AppHarness.settle();
        assertEquals("400", ((TablesBean) answers.bean).getRetCode());
        assertNull(((TablesBean) answers.bean).getResult());

        model.AddDataWork(KEY, "", "aw==", "dg==", answers);
        AppHarness.settle();
        assertEquals("400", ((BaseBean) answers.bean).getRetCode());
        assertNull(answers.error);

        // With the server stopped, calls fail in the network layer and land in error.
        server.stop();
        model.netALlTables(KEY, answers);
        AppHarness.settle();
        assertNotNull(answers.error);
        // Cleared so the next assertion proves that Detel set error by itself.
        answers.error = null;
        model.Detel(KEY, "t", "aw==", answers);
        AppHarness.settle();
        assertNotNull(answers.error);
    }

    /** Keeps the last answer, as a presenter would show it. */
    private static class Answers implements BaseDataBridge.TablesData {
        /**
         * Holds whichever bean arrived last; each test casts it to the type it expects, so a bean
         * of another type fails the test with a ClassCastException.
         */
        Object bean;
        String error;

        public void addData(TablesBean data) { bean = data; }

        public void addAllTable(AllTablesDataBean data) { bean = data; }

        public void LookuptableData(LookUpTablesDataBean data) { bean = data; }

        public void error(String message) { error = message; }

        public void DetelData(BaseBean data) { bean = data; }

        public void addTablesData(BaseBean data) { bean = data; }
    }
}
