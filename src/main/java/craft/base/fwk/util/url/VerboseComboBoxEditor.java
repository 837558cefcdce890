package craft.base.fwk.util.url;

import craft.base.fwk.util.VerboseEditor;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class VerboseComboBoxEditor extends BasicComboBoxEditor.UIResource
{
    /**
     * Creates the combo box editor with a borderless <code>VerboseEditor</code>.
     */
    public VerboseComboBoxEditor()
    {
        super();
        // This replaces the text field that the superclass constructor made, and the border is
        // cleared so the editor is drawn borderless.
        editor = new VerboseEditor();
        editor.setBorder(null);
    }
}
