/*
 * A table-driven scanner that pulls characters from a CharReader into a growable char buffer and
 * feeds them through a state machine. It keeps the longest match and then acts on the accepting
 * state: it returns a TokenType, switches LexState, or gathers text into textBuffer. Every method
 * shares three buffer positions. tokenStart begins the current token, mark ends the last accepted
 * match and cursor is the next character to read. The token text is the span from tokenStart to
 * mark, and countLines moves tokenStart up to cursor once the text has been used.
 */
package com.zennonex.com.spire.doc.packages;

public class Tokenizer {
   private static final int EOF = 257;
   private static final int FLAG_SKIP = 4;
   private static final int NONE = -1;
   private static final int NO_STATE = -1;
   private static final int START_STATE = 0;
   private static final int ANY_CHARACTER = 256;
   private static final int RECOVER_FLAG = 2;
   private static final int SCAN_AHEAD = 1;
   private static final int BUFFER_SIZE = 4096;
   private static final String EMPTY = "";
   /**
    * Start of the current token in buffer. countLines, skipSpaces, startToken and buffer
    * compaction move it.
    */
   private int tokenStart;
   /**
    * End of the longest accepted match so far. currentText and getTokenLength measure from
    * tokenStart to here.
    */
   private int mark;
   private int cursor;
   private int lineCount;
   private CharReader source;
   private StringBuilder textBuffer;
   private char[] buffer;
   /**
    * Number of valid characters in buffer. fillBuffer appends after this point.
    */
   private int bufferEnd;
   /**
    * When true, nextToken feeds the pseudo-character 256 as the first input of the next token.
    */
   private boolean atLineStart;
   /**
    * Nesting count used by accepting states 32 and 33 while collecting text into textBuffer.
    */
   private int groupDepth;
   /**
    * Start state for each LexState, chosen through getIndex.
    */
   private static int[] startStates = new int[]{0, 81, 83};
   /**
    * Rows are picked through stateIndex and columns through charClasses. A value of -1 means no
    * transition.
    */
   private static int[][] transitionTable = buildTable(58, 38, StringDecoder.decode(""));
   private static int[] stateIndex;
   private static int[] charClasses;
   /**
    * A nonzero entry marks an accepting state. Bit 2 asks for trailing line-break characters to be
    * trimmed from the match.
    */
   private int[] acceptFlags;
   private String[] literals;
   private LexState state;
   private boolean verbose;
   private boolean active;
   private boolean lastWasCr;
   public String getText() {
      return this.currentText();
   }

   /**
    * Clears the buffer positions, line count and lexical state. It leaves source, textBuffer,
    * groupDepth and lastWasCr as they are.
    */
   public void reset() {
      this.buffer = new char[4096];
      this.bufferEnd = 0;
      this.tokenStart = this.cursor = 0;
      this.mark = 0;
      this.lineCount = 0;
      this.atLineStart = true;
      this.state = LexState.INITIAL;
   }

   /**
    * Grows the buffer until count characters fit after tokenStart, then fills it once and copies
    * the characters out. Each char is narrowed to its low byte.
    */
   public byte[] readBytes(int count) {
      byte[] result = new byte[count];
      int index = 0;
      this.countLines();
      if (this.bufferEnd - this.tokenStart < count) {
         while(this.buffer.length - this.tokenStart < count) {
            this.buffer = this.growBuffer(this.buffer);
         }
      }

      int read = this.fillBuffer();
      if (this.bufferEnd - this.tokenStart < read && read > count) {
         count = read;
      }

      for(int i = this.tokenStart; i < this.tokenStart + count; ++i) {
         result[index++] = (byte)this.buffer[i];
         // cursor ends one past the last copied character, so the countLines and commitMark calls
         // that follow move tokenStart and mark past the bytes.
         this.cursor = i + 1;
      }

      this.countLines();
      this.commitMark();
      return result;
   }

   /**
    * Rewinds cursor to the end of the accepted match, so characters read beyond it are scanned
    * again. The next token starts at a line when the match ended with CR, LF or either of two
    * other listed characters.
    */
   private void updateAtLineStart() {
      this.cursor = this.mark;
      this.atLineStart = this.mark > this.tokenStart && ('\r' == this.buffer[this.mark - 1] || '\n' == this.buffer[this.mark - 1] || '\u07ec' == this.buffer[this.mark - 1] || '\u07ed' == this.buffer[this.mark - 1]);
   }

   public void setVerbose(boolean verbose) {
      this.verbose = verbose;
   }

   public boolean isVerbose() {
      return this.verbose;
   }

   // Counts line breaks in the consumed text; a CR LF pair counts once.
   private void countLines() {
      // For the text CR LF LF the count rises by 2: the CR counts, the LF after it is skipped and
      // the second LF counts.
      for(int i = this.tokenStart; i < this.cursor; ++i) {
         if ('\n' == this.buffer[i] && !this.lastWasCr) {
            ++this.lineCount;
         }

         if ('\r' == this.buffer[i]) {
            ++this.lineCount;
            this.lastWasCr = true;
         } else {
            this.lastWasCr = false;
         }
      }

      // Moving tokenStart to cursor means a repeated call counts nothing twice. lastWasCr carries
      // over, so a CR LF split across two tokens still counts once.
      this.tokenStart = this.cursor;
   }

   private Tokenizer() {
      this.textBuffer = new StringBuilder();
      this.verbose = false;
      this.active = true;
      this.lastWasCr = false;
      this.literals = new String[]{StringDecoder.decode(""), TextDecoder.decode("")};
      this.acceptFlags = new int[0];
      this.buffer = new char[4096];
      this.bufferEnd = 0;
      this.tokenStart = this.cursor = 0;
      this.mark = 0;
      this.lineCount = 0;
      this.atLineStart = true;
      this.state = LexState.INITIAL;
   }

   /**
    * A non-fatal call returns with no effect. A fatal one throws with a message built from the
    * current offset.
    */
   private void raiseError(ErrorCode code, boolean fatal) {
      if (fatal) {
         int offset = this.getOffset();
         throw new RuntimeException(StringFormatter.format(StringDecoder.decode(""), offset));
      }
   }

   public int getOffset() {
      // Takes the source's position, subtracts the buffered length and adds cursor. For example, a
      // source offset of 5000, bufferEnd 4096 and cursor 10 give 914.
      return (int)TypeCaster.cast(this.source, InputPosition.class).getOffset() - this.bufferEnd + this.cursor;
   }

   private void setState(LexState state) {
      this.state = state;
   }

   public void skipSpaces() {
      // Advances tokenStart along with cursor, so the spaces are left out of the token and out of
      // line counting.
      while(this.buffer[this.cursor] == ' ') {
         ++this.cursor;
         ++this.tokenStart;
      }

   }

   private char[] growBuffer(char[] oldBuffer) {
      // Doubles the capacity and copies every old character to the same index, so all stored
      // positions stay valid.
      int length = oldBuffer.length;
      char[] newBuffer = new char[2 * length];
      System.arraycopy(oldBuffer, 0, newBuffer, 0, length);
      return newBuffer;
   }

   public StringBuilder getTextBuffer() {
      return this.textBuffer;
   }

   private void commitMark() {
      this.mark = this.cursor;
   }

   public int getLineCount() {
      return this.lineCount;
   }

   /**
    * Delegates to the private constructor for buffer setup. The reader is stored as source even
    * after a null is reported.
    */
   public Tokenizer(CharReader reader) {
      this();
      if (null == reader) {
         try {
            throw new Exception(TextDecoder.decode(""));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.source = reader;
   }

   // Unpacks a comma separated table; an entry "value:count" repeats value count times.
   private static int[][] buildTable(int rows, int columns, String packed) {
      int colon = -1;
      int repeat = 0;
      int value = 0;
      int[][] table = new int[rows][];

      for(int i = 0; i < rows; ++i) {
         table[i] = new int[columns];
      }

      int row;
      for(row = 0; row < rows; ++row) {
         for(int column = 0; column < columns; ++column) {
            // repeat and value persist across rows, so a run may cross a row boundary. For
            // example, "5:3,7" fills 5, 5, 5, 7.
            if (repeat != 0) {
               --repeat;
               table[row][column] = value;
            } else {
               String entry;
               int comma;
               if ((comma = packed.indexOf(44)) == -1) {
                  entry = packed;
               } else {
                  entry = packed.substring(0, comma);
               }

               // With no comma left, comma is -1 and substring(0) keeps the whole remaining text.
               packed = packed.substring(comma + 1);
               if ((colon = entry.indexOf(58)) == -1) {
                  table[row][column] = NumberParser.parseInt(entry);
               } else {
                  repeat = NumberParser.parseInt(entry.substring(colon + 1));
                  entry = entry.substring(0, colon);
                  value = NumberParser.parseInt(entry);
                  // One copy is written right away, so only repeat-1 copies remain for later
                  // cells.
                  --repeat;
                  table[row][column] = value;
               }
            }
         }
      }

      return table;
   }

   // Returns the next character, or 257 once the source is exhausted.
   private int readChar() {
      if (this.cursor < this.bufferEnd) {
         return this.buffer[this.cursor++];
      } else {
         // Compacts the buffer by shifting the unconsumed tail from tokenStart to index 0. It
         // adjusts mark and cursor by the same amount so the match offsets stay aligned.
         if (0 != this.tokenStart) {
            int target = 0;

            for(int source = this.tokenStart; source < this.bufferEnd; ++target) {
               this.buffer[target] = this.buffer[source++];
            }

            this.mark -= this.tokenStart;
            this.tokenStart = 0;
            this.cursor = this.bufferEnd = target;
            if (this.fillBuffer() <= 0) {
               return 257;
            }
         }

         // Grows the buffer when it is full and refills until a character is available. A
         // non-positive read reports end of input as 257.
         while(this.cursor >= this.bufferEnd) {
            if (this.cursor >= this.buffer.length) {
               this.buffer = this.growBuffer(this.buffer);
            }

            if (this.fillBuffer() <= 0) {
               return 257;
            }
         }

         return this.buffer[this.cursor++];
      }
   }

   /**
    * Drops a trailing LF and then a CR from the match. "x\r\n" becomes "x", while "x\n\r" only
    * loses the CR.
    */
   private void trimLineEnd() {
      if (this.mark > this.tokenStart && '\n' == this.buffer[this.mark - 1]) {
         --this.mark;
      }

      if (this.mark > this.tokenStart && '\r' == this.buffer[this.mark - 1]) {
         --this.mark;
      }

   }

   /**
    * Requires the token to start with '('. It counts opening and closing parentheses, stepping
    * over any character that follows a backslash. It finishes with cursor and mark just past the
    * matching ')', so "(a(b)c)" ends after its last character.
    */
   private void skipBalancedParens() {
      if (this.buffer[this.tokenStart] != '(') {
         this.raiseError(ErrorCode.UNBALANCED_PARENTHESES, true);
      }

      int position = this.tokenStart + 1;
      int opened = 1;

      int closed;
      for(closed = 0; opened > closed; ++position) {
         // Reaching the end of the array grows it and reads more. A failed read raises a fatal
         // unbalanced-parentheses error.
         if (position >= this.buffer.length) {
            this.buffer = this.growBuffer(this.buffer);
            if (this.fillBuffer() <= 0) {
               this.raiseError(ErrorCode.UNBALANCED_PARENTHESES, true);
            }
         }

         if ('\\' == this.buffer[position]) {
            ++position;
         } else if ('(' == this.buffer[position]) {
            ++opened;
         } else if (')' == this.buffer[position]) {
            ++closed;
         }
      }

      this.cursor = this.mark = position;
   }

   /**
    * Runs the state machine from the start state of the current LexState and records the last
    * accepting state passed. When no transition exists, it goes back to that longest match and
    * runs its action.
    */
   public TokenType nextToken() {
      int flags;
      int currentState = startStates[this.state.getIndex()];
      int nextState;
      int lastAccepting = -1;
      boolean atTokenStart = true;
      // Folds the previous token's characters into the line count and starts the new token at
      // cursor.
      this.countLines();
      // The start state itself may accept, which allows an empty match.
      flags = this.acceptFlags[currentState];
      if (0 != flags) {
         lastAccepting = currentState;
         this.commitMark();
      }

      while(true) {
         // 256 stands for the start of a line, 257 for the end of input.
         int ch = atTokenStart && this.atLineStart ? 256 : this.readChar();
         // stateIndex maps a state to a shared table row, and charClasses groups the 258 possible
         // inputs into columns.
         nextState = transitionTable[stateIndex[currentState]][charClasses[ch]];
         // End of input is only reported when no character of the current token has been read.
         // Otherwise 257 goes through the table like any other input.
         if (257 == ch && atTokenStart) {
            return TokenType.END_OF_INPUT;
         }

         if (-1 != nextState) {
            currentState = nextState;
            atTokenStart = false;
            flags = this.acceptFlags[currentState];
            if (0 != flags) {
               lastAccepting = currentState;
               this.commitMark();
            }
            continue;
         }

         // Reaching a dead end without ever passing an accepting state ends scanning with an
         // exception.
         if (-1 == lastAccepting) {
            throw new RuntimeException(TextDecoder.decode(""));
         }

         flags = this.acceptFlags[lastAccepting];
         if (0 != (2 & flags)) {
            this.trimLineEnd();
         }

         this.updateAtLineStart();
         // Accepting states whose case breaks discard the matched text and continue scanning,
         // while the others return a token type.
         switch(lastAccepting) {
         case -47:
         case -46:
         case -45:
         case -44:
         case -43:
         case -42:
         case -41:
         case -40:
         case -39:
         case -38:
         case -37:
         case -36:
         case -35:
         case -34:
         case -33:
         case -32:
         case -31:
         case -30:
         case -29:
         case -28:
         case -27:
         case -26:
         case -25:
         case -24:
         case -23:
         case -22:
         case -21:
         case -20:
         case -19:
         case -18:
         case -17:
         case -16:
         case -15:
         case -14:
         case -13:
         case -12:
         case -11:
         case -10:
         case -9:
         case -8:
         case -7:
         case -6:
         case -5:
         case -4:
         case -3:
         case -2:
         case 1:
         case 2:
         case 4:
         case 37:
         case 42:
         case 44:
         case 46:
         case 48:
         case 50:
         case 52:
         case 54:
            break;
         case 3:
            // An empty match is discarded instead of returned.
            if (!"".equals(this.currentText())) {
               return TokenType.ACTION_3;
            }
            break;
         case 5:
            this.setState(LexState.ALTERNATE);
            return TokenType.ALTERNATE_START;
         case 6:
            // Entering the collecting state clears textBuffer so that it gathers only the upcoming
            // group.
            this.setState(LexState.COLLECTING);
            this.getTextBuffer().setLength(0);
            break;
         case 7:
            return TokenType.ACTION_7;
         case 8:
            return TokenType.ACTION_8;
         case 9:
            return TokenType.ACTION_9;
         case 10:
            return TokenType.ACTION_10;
         case 11:
            return TokenType.ACTION_11;
         case 12:
            return TokenType.ACTION_12;
         case 13:
            return TokenType.ACTION_13;
         case 14:
            return TokenType.ACTION_14;
         case 15:
            return TokenType.ACTION_15;
         case 16:
            return TokenType.ACTION_16;
         case 17:
            // The parenthesised text is consumed by skipBalancedParens rather than by the state
            // machine.
            this.skipBalancedParens();
            return TokenType.PARENTHESIZED;
         case 18:
            return TokenType.ACTION_18;
         case 19:
            if ("".equals(this.getText())) {
               break;
            }

            return TokenType.ACTION_19;
         case 20:
            return TokenType.ACTION_20;
         case 21:
            return TokenType.ACTION_21;
         case 22:
            return TokenType.ACTION_22;
         case 23:
            return TokenType.ACTION_23;
         case 24:
            return TokenType.ACTION_24;
         case 25:
            return TokenType.ACTION_25;
         case 26:
            return TokenType.ACTION_26;
         case 27:
            return TokenType.ACTION_27;
         case 28:
            this.setState(LexState.INITIAL);
            return TokenType.ALTERNATE_END;
         case 29:
            return TokenType.ACTION_29;
         case 30:
            return TokenType.NONE;
         case 31:
            StringBuilderUtil.append(this.getTextBuffer(), this.currentText());
            break;
         case 32:
            // A closing match inside a nested group is kept in the text and lowers the depth. At
            // depth 0 it returns GROUP with textBuffer holding the collected text.
            if (this.groupDepth > 0) {
               StringBuilderUtil.append(this.getTextBuffer(), this.currentText());
               --this.groupDepth;
               break;
            }

            this.setState(LexState.INITIAL);
            return TokenType.GROUP;
         case 33:
            StringBuilderUtil.append(this.getTextBuffer(), this.currentText());
            ++this.groupDepth;
            break;
         case 34:
            StringBuilderUtil.append(this.getTextBuffer(), this.currentText());
            break;
         case 35:
            StringBuilderUtil.append(this.getTextBuffer(), this.currentText());
            break;
         case 38:
            return TokenType.ACTION_10;
         case 39:
            this.skipBalancedParens();
            return TokenType.PARENTHESIZED;
         case 40:
            return TokenType.ACTION_26;
         default:
            // A non-fatal error has no effect, so an unknown state is skipped like the discard
            // cases.
            this.raiseError(ErrorCode.UNEXPECTED_ACTION, false);
         }

         // Prepares the next match from the current state. The state may have been changed by the
         // action just run.
         atTokenStart = true;
         currentState = startStates[this.state.getIndex()];
         lastAccepting = -1;
         this.countLines();
         flags = this.acceptFlags[currentState];
         if (0 != flags) {
            lastAccepting = currentState;
            this.commitMark();
         }
      }
   }

   /**
    * Wraps the byte stream in a StreamCharReader. A null stream throws at once.
    */
   public Tokenizer(ByteStream inStream) {
      this();
      if (null == inStream) {
         throw new RuntimeException(StringDecoder.decode(""));
      } else {
         this.source = new StreamCharReader(inStream);
      }
   }

   private String currentText() {
      // Builds a new String from tokenStart to mark, so it reflects any trimming done by
      // trimLineEnd.
      return new String(this.buffer, this.tokenStart, this.mark - this.tokenStart);
   }

   public void startToken() {
      // Moves tokenStart to mark, which drops the text accepted so far from the current token.
      this.tokenStart = this.mark;
   }

   private int fillBuffer() {
      int read;
      // Reads into the free tail of buffer. A zero or negative result leaves bufferEnd unchanged
      // and is passed back to the caller.
      if ((read = this.source.read(this.buffer, this.bufferEnd, this.buffer.length - this.bufferEnd)) > 0) {
         this.bufferEnd += read;
      }

      return read;
   }

   public void skipLineBreak() {
      // Takes the character at tokenStart as a line break. If it is not LF and is followed by CR
      // LF, those are skipped too. Otherwise a lone LF after it is skipped. The final countLines
      // counts the skipped breaks.
      this.cursor = this.tokenStart + 1;
      if (this.buffer[this.cursor - 1] != '\n' && this.buffer[this.cursor] == '\r') {
         if (this.buffer[this.cursor + 1] == '\n') {
            this.cursor += 2;
         }
      } else if (this.buffer[this.cursor] == '\n' && this.buffer[this.cursor - 1] != '\n') {
         ++this.cursor;
      }

      this.countLines();
   }

   private int getTokenLength() {
      return this.mark - this.tokenStart;
   }

   static {
      // stateIndex gets one entry per state. charClasses gets 258 entries, covering the 256 char
      // codes plus 256 for line start and 257 for end of input.
      stateIndex = buildTable(1, 88, TextDecoder.decode(""))[0];
      charClasses = buildTable(1, 258, StringDecoder.decode(""))[0];
   }
}
