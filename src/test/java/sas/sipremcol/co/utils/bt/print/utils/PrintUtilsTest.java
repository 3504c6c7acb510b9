/*
 * Checks how CPCL label commands are laid out and how text is wrapped to a paper width. The
 * builder tests add commands, then read back each command's string and the builder's running
 * height. The wrap test compares the list form of the wrapping helper with its joined form.
 */
package sas.sipremcol.co.utils.bt.print.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import sas.sipremcol.co.utils.bt.print.printer.PrinterPaperSize;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.CPCLCommand;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.CPCLCommandFactory;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.ConcatText;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.JumpLine;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.Line;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.Text;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.TextConcat;
import sas.sipremcol.co.utils.bt.print.utils.cpcl.TextFormat;

public class PrintUtilsTest {

    @Test
    public void cpclBuilderStacksEachCommandOneRowBelowTheLast() {
        CPCLCommandFactory.Builder builder = new CPCLCommandFactory.Builder();
        // Each command takes one 25-dot row, starting at y 20: the Text lands at 20, the Line at
        // 45 and the ConcatText at 70. The height is the last row plus 25, so 70 + 25 = 95. Bold
        // text is written with font 5 and normal text with font 7, as the expected strings show.
        builder.add(new Text(TextFormat.BOLD, "ACTA A-991"), new Line(4),
                new ConcatText(new TextConcat(0, TextFormat.NORMAL, "TOTAL:"), new TextConcat(300, TextFormat.BOLD, "$7500")));
        StringBuilder label = new StringBuilder();
        // The '|' marks where each command's string ends, so the expected text shows the command
        // boundaries.
        for (CPCLCommand command : builder.getData()) label.append(command.asString()).append('|');
        assertEquals("TEXT 5 0 20 20 ACTA A-991|TEXT 7 0 20 45 ---- \n|"
                + "CONCAT 20 70\r\n7 0 0 TOTAL:\r\n5 0 300 $7500\r\nENDCONCAT|", label.toString());
        assertEquals(95, builder.getHeight());
    }

    /** A JumpLine of three leaves three empty rows, so the next text goes 75 lower. */
    @Test
    public void aJumpLineOfThreeMovesTheNextTextThreeRowsDown() {
        CPCLCommandFactory.Builder builder = new CPCLCommandFactory.Builder();
        // JumpLine is element 0 and takes three rows from y 20, so FIRMA at element 1 sits at 20 +
        // 3 × 25 = 95.
        builder.add(new JumpLine(3), new Text(TextFormat.NORMAL, "FIRMA"));
        assertEquals("TEXT 7 0 20 95 FIRMA", builder.getData().get(1).asString());
    }

    @Test
    public void textIsWrappedToThePapersColumns() {
        String text = "identificado(a) con cédula de ciudadanía No. x en calidad de cliente/usuario con el fin";
        // Lines break at spaces. The second line is 30 characters, and adding " cliente/usuario"
        // would pass 32. The joined form with width 32 must match, so both helpers break at the
        // same spaces.
        List<String> lines = PrintUtils.INSTANCE.divideTextInMultiLines(text, PrinterPaperSize.WIDTH_54MM.getCharactersPerLine());
        assertEquals(Arrays.asList("identificado(a) con cédula de", "ciudadanía No. x en calidad de",
                "cliente/usuario con el fin"), lines);
        assertEquals(String.join("\n", lines), PrintUtils.INSTANCE.divideTextInLines(text, 32));
    }
}
