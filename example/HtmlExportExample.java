/*
 * Builds a document with one section whose body holds two single-run paragraphs, the second bold,
 * and a 2x2 table whose cells each get a paragraph naming their row and cell index. It then
 * exports the document to HTML and prints the file size and path. The paragraph helper makes each
 * run and wraps it in a paragraph, and every object is made against the same document.
 */
import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.packages.HtmlExporter;
import java.io.File;

/** Builds a small document through the document model and exports it to HTML. */
public class HtmlExportExample {
    public static void main(String[] args) {
        Document doc = new Document();
        Body body = doc.addSection().getBody();
        body.getItems().add(paragraph(doc, "A plain paragraph.", false));
        body.getItems().add(paragraph(doc, "A bold paragraph.", true));
        Table table = new Table(doc);
        table.resetCells(2, 2);
        for (TableRow row : table.getRows()) {
            for (TableCell cell : row.getCells()) {
                // Each cell paragraph shows its own indices, so the four cells read "cell 0,0"
                // through "cell 1,1" if both indices start at zero.
                cell.getItems().add(paragraph(doc, "cell " + cell.getRowIndex() + "," + cell.getCellIndex(), false));
            }
        }
        body.getItems().add(table);
        // With no argument, the output is example.html in the working directory; the path is made
        // absolute so the printed location is complete.
        File out = new File(args.length > 0 ? args[0] : "example.html").getAbsoluteFile();
        new HtmlExporter().exportToHtml(doc, out.getPath());
        // File.length() reads the size of the file on disk after the export, and it is 0 if no
        // file exists at that path.
        System.out.println(out.length() + " bytes written to " + out);
    }

    private static Paragraph paragraph(Document doc, String text, boolean bold) {
        Paragraph paragraph = new Paragraph(doc);
        TextRange run = new TextRange(doc);
        run.setText(text);
        // setBold is called with false as well, so every run made here has bold set explicitly.
        run.getCharacterFormat().setBold(bold);
        paragraph.appendChild(run);
        return paragraph;
    }
}
