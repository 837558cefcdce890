package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * ParagraphLayout rows as LabelledField builds them.
 */
public class ParagraphLayoutTest {

    @Test
    public void paragraphsFormRowsWithLabelsInOneColumn() {
        JPanel panel = new JPanel(new ParagraphLayout());
        JLabel heading = new JLabel("A heading wider than any of the labels below it");
        panel.add(heading, ParagraphLayout.NEW_PARAGRAPH);
        JTextField name = LabelledField.makeLabelledTextField(panel, "Name:", 10, LabelledField.IS_MANDATORY);
        JTextField address = LabelledField.makeLabelledTextField(panel, "Longer label:", 5, LabelledField.NOT_MANDATORY);
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();

        Component nameLabel = panel.getComponent(1);
        Component star = panel.getComponent(3);
        Component addressLabel = panel.getComponent(4);

        // Each NEW_PARAGRAPH starts a row below the previous one.
        assertTrue(heading.getY() + heading.getHeight() <= nameLabel.getY());
        assertTrue(nameLabel.getY() + nameLabel.getHeight() <= addressLabel.getY());
        // Labels share the left column; fields start after the widest label, in one column.
        assertEquals(nameLabel.getX(), addressLabel.getX());
        assertEquals(name.getX(), address.getX());
        assertTrue(name.getX() >= addressLabel.getX() + addressLabel.getPreferredSize().width);
        // A plain add continues the row: the mark follows its field on the same line.
        assertTrue(star.getX() >= name.getX() + name.getWidth());
        assertTrue(star.getY() < name.getY() + name.getHeight() && name.getY() < star.getY() + star.getHeight());
        // A row holding only its first component does not widen the label column.
        assertTrue(name.getX() < heading.getPreferredSize().width);
    }
}
