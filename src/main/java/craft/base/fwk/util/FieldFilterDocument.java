package craft.base.fwk.util;

import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** 
 *  Document that restricts input to fixed-length fields separated by a dot character.
 */
class FieldFilterDocument extends PlainDocument {

   /** This is an object that contains Strings that belong to the fields parsed from address
    * string and their numbers. Stores field strings as typed (in the "rawFields" array)
    * and without spaces (in the "fields" array). Also stores whether given field has a DOT_CHAR
    * to the right.
    */
   public class Fields {
      /** Whether given field has a DOT_CHAR to the right. */
      public boolean dot[];
      /** Index of current field. */
      public int fieldIndex;
      /** Array of StringBuffers for storing individual fields without spaces. */
      public StringBuffer fields[];
      /** Array of StringBuffers for storing individual fields as typed. */
      public StringBuffer rawFields[];

      /** Initialize all local fields. */
      public Fields() {
         dot = new boolean[MAX_DOTS];
         Arrays.fill(dot, false);
         fieldIndex = 0;
         fields = new StringBuffer[MAX_FIELDS];
         rawFields = new StringBuffer[MAX_FIELDS];
         
         for (int i = 0; i < MAX_FIELDS; i++) {
            rawFields[i] = new StringBuffer();
            fields[i] = new StringBuffer();
         }
      }

      /** Gets the position just after the dot that follows the given field.
       *   
       * @see #getStartPosition(int)
       */
      public int getDotPosition(int dotIndex) throws IndexOutOfBoundsException {
         if ((dotIndex < 0) || (dotIndex >= MAX_DOTS))
            throw new IndexOutOfBoundsException(String.valueOf(dotIndex));

         int index = 0;

         // Sums fields 0 through dotIndex and their dots, for example lengths 3 and 2 with dots
         // give 3+1+2+1 = 7.
         for (int i = 0; i < dotIndex + 1; i++) {
            int len = rawFields[i].length();
            index += len;

            if (dot[i]) {
               index++;
            }
         }

         return index;
      }

      /** Gets the end index of provided field, i.e. the position of its last character.
       */
      public int getEndPosition(int aFieldIndex) throws IndexOutOfBoundsException {
         if ((aFieldIndex >= 0) && (aFieldIndex <= fieldIndex)) {
            int index = 0;

            for (int i = 0; i <= aFieldIndex; i++) {
               int len = rawFields[i].length();

               if (len != 0) {
                  // A field of length len ends len-1 past its start; a dot adds two, one for the
                  // dot and one to step to the next field's first character.
                  index += len - 1;
               }

               if ((i != aFieldIndex) && (i < dot.length) && dot[i]) {
                  index += 2;
               }
            }

            return index;
         }
         throw new IndexOutOfBoundsException(String.valueOf(fieldIndex));
      }

      /** Gets the number of the field that index falls into. */
      public int getFieldIndex(int rawOffset) throws IndexOutOfBoundsException {
         int fieldStart = 0;
         int fieldStop = 0;

         for (int i = 0; i <= fieldIndex; i++) {
            fieldStart = fieldStop;
            // Each field owns its length plus one slot for its dot, so an offset on a dot belongs
            // to the field before it.
            fieldStop += (rawFields[i].length() + 1);   //Plus one, because there is also index of the DOT_CHAR

            if ((rawOffset >= fieldStart) && (rawOffset < fieldStop)) {
               return i;
            }
         }
         throw new IndexOutOfBoundsException(String.valueOf(rawOffset));
      }

      /** Gets the start index of provided field. Counting of field spaces starts from 0.
       * 
       * @see #getDotPosition(int)
       */
      public int getStartPosition(int aFieldIndex) throws IndexOutOfBoundsException {
         if ((aFieldIndex >= 0) && (aFieldIndex <= fieldIndex)) {
            int index = 0;

            for (int i = 0; i < aFieldIndex; i++) {
               int len = rawFields[i].length();
               index += len;

               if (dot[i]) {
                  index++;
               }
            }

            return index;
         }
         throw new IndexOutOfBoundsException(String.valueOf(fieldIndex));
      }

      /** Returns the raw fields joined with their dots. */
      @Override
      public String toString() {
         StringBuffer result = new StringBuffer();

         for (int i = 0; i <= this.fieldIndex; i++) {
            result.append(this.rawFields[i]);

            if ((i < MAX_DOTS) && dot[i]) {
               result.append(DOT_CHAR);
            }
         }

         return result.toString();
      }
   }
   // All local fields.
   /** Number of dots, one less than MAX_FIELDS. Set in constructor. */
   int MAX_DOTS;
   /** Will be calculated in constructor, so not final or static. */
   int MAX_CHARS_IN_ADDRESS;
   /** Field separator character. */
   protected char DOT_CHAR;
   /** Initialized from DOT_CHAR. */
   String DOT;
   
   /** Padding character. */
   protected char SPACE_CHAR;
   /** Initialized from SPACE_CHAR.
    * @see #SPACE_CHAR
    * @see #SPACES
    */
   String SPACE;
   /** String of SPACE_CHARs that is FIELD_LEN long.
    * @see #SPACE_CHAR
    */
   private String SPACES;
   /** Address with every field filled with SPACE_CHARs, separated by DOTs. */
   String EMPTY_ADDRESS;
   
   private char[] specialChars;
   
   /** Length of each field.
    * @see #SPACES
    */
   int FIELD_LEN;

   /** Number of fields in the address.
    * @see #MAX_DOTS
    */
   int MAX_FIELDS;

   /** Linked "owning" text field, whose caret and selection are moved between fields. */
   private JTextField ownerField;

   /**
    * @param theOwnerField Field to associate document with
    * @param maxFields Number of fields
    * @param fieldLen Length of each field
    * @param specialChar Set of characters, other than DOT_CHAR and SPACE_CHAR, that are valid in the field 
    */
   public FieldFilterDocument(JTextField theOwnerField,
         int maxFields, int fieldLen, char dot, char space, char[] specialChar) {
      
      ownerField = theOwnerField;
      
      // Needs at least one field, a positive length and a non-empty set of extra allowed
      // characters.
      if (maxFields <= 0 || fieldLen <= 0 || specialChar == null
            || specialChar.length == 0)
         throw new IllegalArgumentException();

      MAX_FIELDS = maxFields;
      MAX_DOTS = MAX_FIELDS - 1;
      FIELD_LEN = fieldLen;
      // Overwritten below by the real length of EMPTY_ADDRESS, which is the same value.
      MAX_CHARS_IN_ADDRESS = MAX_FIELDS * FIELD_LEN + MAX_DOTS;

      DOT_CHAR = dot;
      SPACE_CHAR = space;
      DOT = String.valueOf(DOT_CHAR);
      SPACE = String.valueOf(SPACE_CHAR);

      char[] pad = new char[FIELD_LEN];
      Arrays.fill(pad, SPACE_CHAR);
      SPACES = String.valueOf(pad);

      // Initialize empty address: every field filled with SPACE_CHARs, separated by DOTs
      StringBuffer empty = new StringBuffer();

      for (int i = 0; i < MAX_FIELDS; i++) {
         empty.append(SPACES);

         if (i < MAX_DOTS) {
            empty.append(DOT);
         }
      }

      EMPTY_ADDRESS = empty.toString();
      MAX_CHARS_IN_ADDRESS = EMPTY_ADDRESS.length();

      // Stored for validating inserted/replaced data
      specialChars = new char[specialChar.length];
      System.arraycopy(specialChar, 0, specialChars, 0, specialChars.length);
   }

   /**
    * Extend this class and override this method to provide more custom fields. Creates and
    * returns a new instance of Fields object.
    * @see Fields
    */
   protected Fields createFields() {
      return new Fields();
   }

   /** Replaces the document text with a formatted one: spaces are removed, each field is left-padded
    * with SPACE_CHARs to FIELD_LEN, and missing dots and empty trailing fields are added.
    */
   public void format() {
      Fields data = null;

      try {
         String text = this.getText(0, this.getLength());
         String newText = text.replace(SPACE, "");
         data = parseAddress(newText);
      } catch (BadLocationException ex) {}

      if (data == null) {
         return;
      }

      try {
         // Left-pads every existing field to FIELD_LEN, so "7" with FIELD_LEN 3 becomes two spaces
         // then "7".
         for (int i = MAX_FIELDS - 1; i >= 0; i--) {
            if (data.fieldIndex >= i) {
               int padLen = SPACES.length() - data.rawFields[i].length();

               if (padLen > 0) {
                  char[] pads = new char[padLen];
                  Arrays.fill(pads, SPACE_CHAR);

                  StringBuffer pad = new StringBuffer();

                  pad.append(pads);
                  pad.append(data.rawFields[i]);
                  data.rawFields[i] = pad;
               }
            }
         }

         // Add missing dots and fill the remaining empty fields with spaces
         for (int i = 0; i < MAX_FIELDS; i++) {
            // Fields not yet typed are created as all spaces and the dot before each is set,
            // giving a full-length address.
            if (data.fieldIndex <= i) {
               if ((i != 0) && !data.dot[i - 1]) {
                  data.dot[i - 1] = true;
               }

               if (data.rawFields[i].length() == 0) {
                  data.fieldIndex = i;

                  StringBuffer emptyField = new StringBuffer(SPACES);

                  data.rawFields[i] = emptyField;
               }
            }
         }

         // Uses super.insertString so the formatted text bypasses input filtering and the
         // caret-moving logic.
         this.remove(0, this.getLength());
         super.insertString(0, data.toString(), null);
      }
      catch (IndexOutOfBoundsException iobe) {
         iobe.printStackTrace();
      }
      catch (BadLocationException ble) {}
   }

   /**
    * Gets the field index of the character at the specified position in the document. The
    * returned field index is either an index of an existing field or an index of a field that
    * will exist when the user provides text.
    * @param offset
    */
   public int getFieldIndex(int offset) {
      Fields data = null;

      try {
         data = parseAddress(this.getText(0, this.getLength()));
      } catch (BadLocationException ex) {}

      if (data == null) {
         return 0;
      } else {
         try {
            int fieldIndex = data.getFieldIndex(offset);

            return fieldIndex;
         }
         catch (IndexOutOfBoundsException ex1) {
            // An offset past the last field maps to the last existing field.
            return data.fieldIndex;
         }
      }
   }

   /** Returns the field position based on char offset, whether start index and field offset. */
   protected int getFieldPosition(Fields data, int offset, boolean start, int fieldOffset) {
      if (data == null) {
         return -1;
      } else {
         int fieldIndex;

         try {
            fieldIndex = data.getFieldIndex(offset);
         } catch (IndexOutOfBoundsException iobe) {
            fieldIndex = data.fieldIndex;
         }

         fieldIndex += fieldOffset;

         // Special case: when a field beyond the last one is requested and the
         // preceding field has no dot yet, append a dot
         if ((fieldIndex < 0) || (fieldIndex >= MAX_FIELDS)) {
            return -1;
         } else if ((fieldIndex != MAX_FIELDS - 1) && (fieldIndex > data.fieldIndex)
               && !data.dot[fieldIndex - 1]) {
            try {
               super.insertString(this.getLength(), DOT, null);
            } catch (BadLocationException ex) {
               ex.printStackTrace();
            }
            // New fields start at the end of the text.
            return this.getLength();
         } else if (data.fieldIndex < fieldIndex) {
            return this.getLength();
         } else {
            return start ? data.getStartPosition(fieldIndex) : data.getEndPosition(fieldIndex);
         }
      }
   }

   public int getFieldPosition(int index, boolean start) {
      Fields data = null;

      try {
         data = parseAddress(this.getText(0, this.getLength()));
      } catch (BadLocationException ex) {}

      if (data == null) {
         return 0;
      } else {
         try {
            return start ? data.getStartPosition(index) : data.getEndPosition(index);
         }
         catch (IndexOutOfBoundsException ex1) {
            return -1;
         }
      }

   }

   /** Method calling parseAddress, then passes Fields and field position to getFieldPosition(Field,int,boolean,int) */
   public int getFieldPosition(int offset, boolean start, int fieldOffset) {
      Fields data = null;

      try {
         data = parseAddress(this.getText(0, this.getLength()));
      } catch (BadLocationException ex) {}

      return getFieldPosition(data, offset, start, fieldOffset);
   }

   /** Gets the document text with the insertion placed at the given offset. */
   protected String getResultingString(int offset, String insertion, AttributeSet attributes)
   throws BadLocationException {
      String preText = this.getText(0, offset);
      String postText = this.getText(offset, this.getLength() - offset);

      return preText + insertion + postText;
   }

   /** Gets the part of the text before the first line break. No input filtering happens. */
   protected String getStringForInsert(String text) {
      String result = text;
      int index = text.indexOf("\n");

      if (index != -1) {
         result = text.substring(0, index);
      }

      return result;
   }

   /** Parses the result of getResultingString(offset,result,attributes); throws if it is not a valid address. */
   protected Fields getValidatedFields(int offset, String text, AttributeSet attributes)
   throws BadLocationException {
      String result = text;

      result = getResultingString(offset, result, attributes);

      Fields fields = parseAddress(result);

      if (fields == null) {
         throw new BadLocationException(text, offset);
      }

      return fields;
   }

   @Override
   public void insertString(int offset, String text, AttributeSet attr)
   throws BadLocationException {
      if (text == null) {
         throw new BadLocationException(text, offset);
      }

      // Validate against special characters
      char[] chars = text.toCharArray();

      // Every character, including line breaks, must be an allowed one, otherwise the whole
      // insertion is refused.
      for (int i = 0; i < chars.length; i++) {
         if (!isSpecialChar(chars[i])) {
            throw new BadLocationException(text, offset);
         }
      }
      // Only the first line is inserted
      String textToInsert = getStringForInsert(text);
      // Short-cut movement over the DOT when dot was typed right before separator
      if (ownerField != null
            && (textToInsert.length() == 1) && (offset < this.getLength())
            && DOT.equals(textToInsert)
            && DOT.equals(this.getText(offset, 1))) {

         int addrLen = this.getLength();
         int start = (offset < addrLen) ? (offset + 1) : (offset);
         int end = this.getFieldPosition(start, false, 0) + 1;

         if (end > addrLen) {
            end = addrLen;
         }

         ownerField.setCaretPosition(end);
         ownerField.setSelectionStart(start);
         ownerField.setSelectionEnd(end);

         return;
      }
      
      // Validation runs on the would-be text before anything changes, so a rejected insertion
      // leaves the document as it was.
      Fields result = getValidatedFields(offset, textToInsert, attr);
      super.insertString(offset, textToInsert, attr);

      // Make sure that if field is populated to the max that the cursor moves
      // to the next field.
      if (ownerField != null && textToInsert.length() > 0 &&
            textToInsert.charAt(textToInsert.length()-1) != DOT_CHAR ) {

         int fieldIndex =  result.getFieldIndex(offset+textToInsert.length());
         
         if(isFormatAndMoveNeeded(result,fieldIndex)) {
            
            format();
            int start = getFieldPosition(fieldIndex + 1, true);
            int end = getFieldPosition(fieldIndex + 1, false) + 1;

            // No selection move when there is no next field.
            if (start != -1) {
               ownerField.setCaretPosition(end);
               ownerField.setSelectionStart(start);
               ownerField.setSelectionEnd(end);
            }
         }
      }
   }

   /** isFormatAndMoveNeeded, takes Fields returned from getValidatedFields and an integer indication the current
    * fieldIndex which is determined within the insertString function.
    * 
    * Method provided to allow overridden functionality in subclasses.
    * 
    * @param result Fields data structure with the current document data
    * @param currentFieldIndex index of the current field
    * @return whether new format and move are needed
    */
   protected boolean isFormatAndMoveNeeded(Fields result, int currentFieldIndex){
      // Counts characters without spaces, so padding spaces do not make a field count as full.
      return ( result.fields[currentFieldIndex].length() == FIELD_LEN) ;
   }

   /**
    * All MAX_FIELDS fields must be present and non-empty.
    */
   public boolean isAddressValid() {
      Fields data = null;

      try {
         data = parseAddress(this.getText(0, this.getLength()));
      } catch (BadLocationException ex) {}

      // Every field must exist and hold at least one non-space character.
      if ((data == null) || (data.fieldIndex != (MAX_FIELDS - 1))) {
         return false;
      } else {
         for (int i = 0; i < MAX_FIELDS; i++) {
            if (data.fields[i].length() == 0) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Whether item is special character (SPACE_CHAR, DOT_CHAR or other from custom set).
    */
   protected boolean isSpecialChar(char item) {
      if (item == DOT_CHAR || item == SPACE_CHAR) {
         return true;
      }

      if (specialChars == null) {
         return false;
      }

      for (int index = 0; index < specialChars.length; index++) {
         if (item == specialChars[index]) {
            return true;
         }
      }

      return false;
   }

   /** isValidField is based upon FIELD_LEN.
    * To enforce requirement of FIELD_LEN, this is just a length check.
    * Subclasses may want this method to examine individual fields when a period
    * character occurs or the string end is reached. Method is provided with the relevant
    * fields and field index to make those checks. */
   protected boolean isValidField(Fields data, int fieldIndexToExamine) {
      int fieldLen= data.fields[fieldIndexToExamine].length();
      // See if field exceeds length limit
      if (fieldLen > FIELD_LEN) {
         return false;
      }
      return true;
   }

   /** Parses the provided String into a Fields object. rawFields keeps each field as typed,
    * fields keeps it without SPACE_CHARs. Spaces are only allowed before or after a field's characters.
    * 
    * @param text address string
    * @return Fields object or null if string doesn't parse
    * 
    * @see Fields
    */
   protected Fields parseAddress(String text) {
      Fields result = createFields();

      // Flag indicates that a non-space character has been read in the
      // current field, so following spaces can only be trailing
      boolean trailingSpacesOnly = false;
      // Flag indicates that a space was read after a non-space character
      // in the current field
      boolean middleSpaceFound = false;

      int fieldLen = 0;

      // Read each character
      for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);

         // see if new field segment
         if (c == DOT_CHAR) {
            // A dot after the last field is refused, so the address never has more than MAX_DOTS
            // dots.
            if (result.fieldIndex > (MAX_DOTS - 1)) {
               return null; // invalid input
            } else {
               result.dot[result.fieldIndex] = true;
            }

            // See if field length is valid
            if (!isValidField(result, result.fieldIndex)) {
               return null;
            }

            // Reset flags
            trailingSpacesOnly = false;
            middleSpaceFound = false;

            // See if exceeds max fields
            result.fieldIndex++;
            // The index can only reach MAX_FIELDS - 1 here, because the check above rejects any
            // further dot.
            if (result.fieldIndex > MAX_FIELDS) {
               return null;
            }
         }

         // non-dot character
         else {
            // Save raw field
            result.rawFields[result.fieldIndex].append(c);

            // see if a space
            if (c == SPACE_CHAR) {
               // a space after a non-space character may be in the middle of the field
               middleSpaceFound = trailingSpacesOnly;
            } else {
               // See if prior spaces were in the middle of the string and not truly
               // trailing spaces
               if (trailingSpacesOnly && middleSpaceFound) {
                  return null;
               }

               // Save the character and note that a non-space character has been read
               result.fields[result.fieldIndex].append(c);
               trailingSpacesOnly = true;
            }
         }
      }

      // See if field length is valid
      if (!isValidField(result, result.fieldIndex)) {
         return null;
      }

      return result;
   }
}
