/*
 * Checks that CamelCasePersister writes and reads a Simple XML object with its names restyled, and
 * checks the name rules of MyCamelCaseStyle directly. Attributes come out in lower camel case and
 * elements in upper camel case, with all-capital names kept. Reading the written text back must
 * restore every field, so the style has to map each name to one form that leads back to the same
 * field.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** XML with camel-case names. */
@RunWith(RobolectricTestRunner.class)
public class CamelCasePersisterTest {

    @Root
    static class BillSummary {
        @Attribute String account_no;
        @Attribute String XMLVersion;
        @Element String dueDate;
        @Element String MAX_SIZE;
        @Element int item2count;
    }

    @Test
    public void writesCamelCaseNamesAndReadsThemBack() throws Exception {
        BillSummary bill = new BillSummary();
        bill.account_no = "8812345678";
        bill.XMLVersion = "1.0";
        bill.dueDate = "2015-08-31";
        bill.MAX_SIZE = "20";
        bill.item2count = 3;
        StringWriter xml = new StringWriter();
        new CamelCasePersister().write(bill, xml);
        // Whitespace is collapsed so the checks do not depend on indentation or line breaks, and
        // each assert prints the whole text on failure.
        String text = xml.toString().replaceAll("\\s+", " ");
        assertTrue(text, text.startsWith("<BillSummary "));
        // account_no, an attribute, loses its underscore and keeps its lower-case start, while
        // dueDate, an element, gains a capital.
        assertTrue(text, text.contains("accountNo=\"8812345678\""));
        assertTrue(text, text.contains("XMLVersion=\"1.0\""));
        assertTrue(text, text.contains("<DueDate>2015-08-31</DueDate>"));
        assertTrue(text, text.contains("<MAX_SIZE>20</MAX_SIZE>"));
        // In item2count the digit is its own word, so the count after it is capitalised too,
        // giving Item2Count.
        assertTrue(text, text.contains("<Item2Count>3</Item2Count>"));

        // Read back from the unaltered writer text, not the collapsed copy.
        BillSummary read = new CamelCasePersister().read(BillSummary.class, xml.toString());
        assertEquals("8812345678", read.account_no);
        assertEquals("1.0", read.XMLVersion);
        assertEquals("2015-08-31", read.dueDate);
        assertEquals("20", read.MAX_SIZE);
        assertEquals(3, read.item2count);
    }

    @Test
    public void splitterWordRules() {
        MyCamelCaseStyle style = new MyCamelCaseStyle();
        // runs of capitals: a run gives its last capital to the next word, one that ends the text stays whole
        assertEquals("XMLParser", style.getElement("XMLParser"));
        // customerID ends in a capital run, so ID stays one word; the attribute keeps the
        // lower-case start and the element capitalises it.
        assertEquals("customerID", style.getAttribute("customerID"));
        assertEquals("CustomerID", style.getElement("customerID"));
        // digits are words of their own; separators are dropped and the next word is capitalised
        assertEquals("Page2Title", style.getElement("page2title"));
        // page-2.title splits into page, 2 and title, giving page2Title.
        assertEquals("page2Title", style.getAttribute("page-2.title"));
        assertEquals("firstName", style.getAttribute("first__name"));
        assertEquals("FirstName", style.getElement("_first_name_"));
        // capitals and underscores only: elements unchanged, attributes split like any name
        assertEquals("ID_CARD", style.getElement("ID_CARD"));
        // As an attribute, ID_CARD splits into ID and CARD and joins them, and the all-capital
        // first word stays capital.
        assertEquals("IDCARD", style.getAttribute("ID_CARD"));
        // the flags capitalise the first word
        assertEquals("FirstName", new MyCamelCaseStyle(false, true).getAttribute("first_name"));
        assertEquals("firstName", new MyCamelCaseStyle(false, true).getElement("first_name"));
    }
}
