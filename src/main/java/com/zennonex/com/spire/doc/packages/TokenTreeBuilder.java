package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Builds a hierarchy of (mostly) nested groups from a token stream.
 */
public final class TokenTreeBuilder {

	private final ParserContext reporter;

	/**
	 * Wraps the items in a group and returns a command token that holds this
	 * group as its only argument. The item list is cleared.
	 */
	private CommandToken buildCommand(Node parentToken, CommandName commandToken, List<? extends Token> items) {
		Group group;
		if (items.isEmpty()) {
			group = Group.empty(parentToken, parentToken.getGroupKind());
		} else {
			group = Group.group(parentToken, items.get(0).getGroupKind(), items);
		}
		CommandToken cmdToken = new CommandToken(group.getSpan(), group.getGroupKind(), commandToken, null,
				new Group[] { group });
		items.clear();
		return cmdToken;
	}

	/**
	 * Finds the first separator token, and splits between numerator and
	 * denominator, removing the separator token. Issues error for repeated
	 * occurrence.
	 * 
	 * @param parentToken
	 * @param tokens
	 */
	private void splitAtDelimiter(Group parentToken, List<Token> tokens) throws ParseException {
		int idx = -1;
		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.isSpec(Commands.SEPARATOR)) {
				if (idx != -1) {
					// second separator -- we've encountered an error
					tokens.clear();
					tokens.add(errorToken(token, ErrorCode.UNEXPECTED_SEPARATOR));
					return;
				}
				idx = i;
			}
		}
		if (idx != -1) {
			List<Token> numsplit = new ArrayList<>(tokens.subList(0, idx));
			List<Token> denomsplit = new ArrayList<>(tokens.subList(idx + 1, tokens.size()));
			CommandToken cmdToken = new CommandToken(parentToken.getSpan(), Words.GROUP, Commands.FRACTION, null,
					new Group[] { Group.group(parentToken, Words.GROUP, numsplit),
							Group.group(parentToken, Words.GROUP, denomsplit) });
			tokens.clear();
			tokens.add(cmdToken);
		}
	}

	/**
	 * Matches open and close group tokens. Each matched pair becomes an
	 * EnvironmentToken whose arguments hold the start and end names and whose
	 * body holds the enclosed tokens. Stray close tokens and unclosed open
	 * tokens become error tokens.
	 * 
	 * @param parent
	 * @param tokens
	 * 
	 * @throws ParseException
	 */
	private void matchPairs(Node parent, List<Token> tokens) throws ParseException {
		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.isSpec(Commands.CLOSE_GROUP)) {
				// issue error -- stray close
				tokens.set(i, errorToken(token, ErrorCode.UNMATCHED_CLOSE));
			} else if (token.isSpec(Commands.OPEN_GROUP)) {
				// search for the close group that matches current i
				int depth = 1;
				List<Token> groupTokens = new ArrayList<>();
				CommandToken startToken = (CommandToken) token, endToken = null;
				int endIndex = -1;
				for (int j = i + 1; j < tokens.size(); ++j) {
					Token search = tokens.get(j);
					if (search.isSpec(Commands.OPEN_GROUP)) {
						++depth;
					} else if (search.isSpec(Commands.CLOSE_GROUP) && --depth == 0) {
						endToken = (CommandToken) search;
						endIndex = j;
						break;
					}
					groupTokens.add(search);
				}
				if (endToken == null) {
					// issue error
					tokens.set(i, errorToken(token, ErrorCode.UNCLOSED_GROUP));

					// drop everything after the token
					tokens.subList(i + 1, tokens.size()).clear();
					return;
				}
				Span fullSpan = startToken.getSpan().join(endToken.getSpan());
				EnvironmentToken outerGroup = new EnvironmentToken(fullSpan, Words.GROUP, Commands.SCOPE,
						null,
						new Group[] { Group.single(Words.GROUP, startToken.getNameToken()),
								Group.single(Words.GROUP, endToken.getNameToken()) },
						Group.group(parent, Words.GROUP, groupTokens));
				tokens.set(i, outerGroup);

				// remove i+1 to endIndex inclusive, i.e. inclusive range is
				// i+1..endIdx
				tokens.subList(i + 1, endIndex + 1).clear();
			}
		}
	}

	/**
	 * Issue an error node with a given ErrorCode.
	 * 
	 * @param token
	 *            The token to replace.
	 * @param errorCode
	 *            The error code.
	 * @param args
	 *            Any formatting args for the error code.
	 * @return the error node
	 * @throws ParseException
	 */
	private ErrorToken errorToken(Token token, ErrorCode errorCode, Object... args) throws ParseException {
		Span span = token.getSpan();
		ErrorInfo error = new ErrorInfo(errorCode, span, args);
		reporter.report(error);
		return new ErrorToken(error, token.getGroupKind());
	}

	/**
	 * Visit segments of a command.
	 * 
	 * @param command
	 *            The command to visit.
	 * @throws ParseException
	 */
	private void visitCommand(CommandToken command) throws ParseException {
		Group prefix = command.getPrefix();
		if (prefix != null)
			visitToken(prefix);
		Group[] args = command.getArgs();
		if (args != null)
			for (Group g : args)
				visitToken(g);
	}

	/**
	 * Collects the tokens between line ends and operators into argument
	 * groups. If at most one group results, its items are put back unwrapped.
	 * 
	 * @param tokens
	 */
	private void groupLines(List<Token> tokens) {
		List<Token> line = new ArrayList<>();
		List<Token> result = new ArrayList<>();
		int lines = 0;
		boolean hasOperator = false;

		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.getTokenKind() == TokenKind.EOL || token.isSpec(Commands.ROW_END)) {
				hasOperator = true;
				if (!line.isEmpty()) {
					Token collapse = buildCommand(token, Commands.ARGS_GROUP, line);
					++lines;
					result.add(collapse);
				}
			} else if (token.getCategory() == TokenCategory.OPERATOR) {
				hasOperator = true;
				if (!line.isEmpty()) {
					Token collapse = buildCommand(tokens.get(0), Commands.ARGS_GROUP, line);
					++lines;
					result.add(collapse);
				}
				result.add(token);
			} else if (token.getCategory() == TokenCategory.SPACING && line.isEmpty()) {
				// leading spacing stays outside the line
				result.add(token);
			} else
				line.add(token);
		}

		if (!hasOperator)
			return;

		if (!line.isEmpty()) {
			Token collapse = buildCommand(tokens.get(0), Commands.ARGS_GROUP, line);
			++lines;
			result.add(collapse);
		}
		tokens.clear();

		// expanded
		if (lines > 1)
			tokens.addAll(result);
		else {
			// collapsed
			for (Token token : result)
				if (token.isSpec(Commands.ARGS_GROUP))
					tokens.addAll(((CommandToken) token).getArgs()[0].getItems());
				else
					tokens.add(token);
		}
	}

	/**
	 * Removes blank spaces at either end of the list and blank spaces that
	 * stand between operators.
	 * 
	 * @param tokens
	 */
	private void removeStrayWhitespace(List<Token> tokens) {
		for (int i = 0, j = 0; i < tokens.size();) {
			Token token = tokens.get(j);
			if (token.getTokenKind() == TokenKind.SPACE) {
				if ((j == 0 || j == tokens.size() - 1) && token.getSpan().isBlank()) {
					tokens.remove(i = j);
					continue;
				} else {
					boolean left = j == 0 || (tokens.get(j - 1).getCategory() == TokenCategory.OPERATOR);
					boolean right = j == tokens.size() - 1 || (tokens.get(j + 1).getCategory() == TokenCategory.OPERATOR);
					if (left && right && token.getSpan().isBlank()) {
						tokens.remove(i = j);
						continue;
					}
				}
			}
			i = ++j;
		}
	}

	/**
	 * Decodes a string masked by XOR with two alternating keys, starting from
	 * its last character.
	 * 
	 * @param src
	 * @return the decoded string
	 */
	public static String decodeString(String src) {
		StringBuilder result = new StringBuilder();

		char buffer[] = new char[src.length()];
		for (int i = src.length() - 1; i >= 0;) {
			buffer[i] = (char) (src.charAt(i) ^ mask1_a);
			i--;
			if (i >= 0) {
				buffer[i] = (char) (src.charAt(i) ^ mask1_b);
				i--;
			} else
				break;
		}
		result.append(buffer);

		return result.toString();
	}

	private static final int mask1_a = (5 << 4) ^ (4 << 1);
	private static final int mask1_b = ((3 ^ 5) << 4) ^ 1;
	private static final int mask1_c = ((2 ^ 5) << 3) ^ (3 ^ 5);

	/**
	 * Visit group tokens -- dispatch to permitted subtypes.
	 * 
	 * @param token
	 * @throws ParseException
	 */
	private void visitToken(Group token) throws ParseException {
		List<Token> tokens = token.getItems();
		switch (token.getGroupKind()) {
		case TOP_LEVEL:
			visitTopLevel(token, tokens);
			break;
		case BLOCK:
			processBlock(token, tokens);
			break;
		case GROUP:
			visitGroup(token, tokens);
			break;
		case LEAF:
			// do nothing
			break;
		default:
			throw new IllegalStructureException(Strings.decodeString("") + token.getGroupKind());
		}
	}

	/**
	 * Turns the first command without arguments into an environment that
	 * holds all following tokens of the group. A command followed by a
	 * matching command is flagged and the second one removed.
	 * 
	 * @param parent
	 *            parentToken
	 * @param tokens
	 */
	private void resolveCommands(Node parent, List<Token> tokens) {
		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.getTokenKind() == TokenKind.COMMAND && token.hasAttr(Attributes.COMMAND)
					&& ((CommandToken) token).getName().getArgCount() == 0) {
				CommandName cmdName = ((CommandToken) token).getName();
				CommandSpec spec = reporter.findSpec(cmdName.getText());
				if (spec == null)
					throw new IllegalStructureException(Messages.decodeString("") + cmdName);

				if (i + 1 < tokens.size()) {
					Token endToken = tokens.get(tokens.size() - 1);
					Group args = Group.groupRange(parent, token.getGroupKind(), tokens, i + 1, tokens.size());
					Span envSpan = token.getSpan().join(endToken.getSpan());
					EnvironmentToken env = new EnvironmentToken(envSpan, token.getGroupKind(), spec, args);
					tokens.set(i, env);
					tokens.subList(i + 1, tokens.size()).clear();
					return;
				} else {
					Group empty = Group.empty(token, token.getGroupKind());
					EnvironmentToken env = new EnvironmentToken(token.getSpan(), token.getGroupKind(), spec, empty);
					tokens.set(i, env);
					return;
				}
			} else if (token.getTokenKind() == TokenKind.COMMAND && i < tokens.size() - 1
					&& tokens.get(i + 1).getTokenKind() == TokenKind.COMMAND
					&& (token.hasAttr(Attributes.OPTIONAL)
							|| ((CommandToken) token).getName().getText().equals(""))
					&& ((CommandToken) tokens.get(i + 1)).getName().getText()
							.equals(Strings.decodeString(""))) {
				((CommandToken) token).setFlag(true);
				tokens.remove(i + 1);
			}
		}
	}

	private void groupBlocks(Node parent, List<Token> tokens) {
		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.hasAttr(Attributes.SCOPE)) {
				Scope scope = (Scope) token.getAttr(Attributes.SCOPE);
				if (scope.isScoped()) {
					ScopeKind scopeKind = scope.getScopeKind();
					if (scopeKind == ScopeKind.CLOSE) {
						// close without open: wrap all preceding items in a scope
						Span fullSpan = tokens.get(0).getSpan().join(token.getSpan());
						EnvironmentToken outerGroup = new EnvironmentToken(fullSpan, Words.GROUP, Commands.SCOPE,
								null,
								new Group[] { Group.empty(parent, Words.GROUP),
										Group.single(Words.GROUP, token) },
								Group.group(parent, Words.GROUP, new ArrayList<>(tokens.subList(0, i))));
						tokens.set(0, outerGroup);
						tokens.subList(1, i + 1).clear();
						i = 0;
					} else if (scopeKind != ScopeKind.NEUTRAL) {
						// search for innermost scope that matches @scope
						List<Token> groupTokens = new ArrayList<>();
						Token startToken = token, endToken = null;
						int endIndex = -1;
						Stack<Scope> stack = new Stack<>();
						stack.add(scope);
						int j = i + 1;
						for (; j < tokens.size(); ++j) {
							Token search = tokens.get(j);
							if (search.hasAttr(Attributes.SCOPE)) {
								Scope s2 = (Scope) search.getAttr(Attributes.SCOPE);
								ScopeKind kind2 = s2.getScopeKind();
								switch (kind2) {
								case OPEN:
									stack.add(s2);
									break;

								case CLOSE:
									stack.pop();
									if (stack.isEmpty()) {
										endToken = search;
										endIndex = j;
										break;
									}

									// FALLTHROUGHT

								default:
									// ignore scope markers at this level
									break;
								}
							}
							if (endToken != null)
								break;
							groupTokens.add(search);
						}
						if (endToken != null) {
							Span fullSpan = startToken.getSpan().join(endToken.getSpan());
							EnvironmentToken outerGroup = new EnvironmentToken(fullSpan, Words.GROUP, Commands.SCOPE,
									null,
									new Group[] { Group.single(Words.GROUP, startToken),
											Group.single(Words.GROUP, endToken) },
									Group.group(parent, Words.GROUP, groupTokens));
							tokens.set(i, outerGroup);

							// remove i+1 to endIndex inclusive, i.e. inclusive
							// range is
							// i+1..endIndex
							tokens.subList(i + 1, endIndex + 1).clear();
						} else {
							Span fullSpan = startToken.getSpan()
									.join(tokens.get(tokens.size() - 1).getSpan());
							EnvironmentToken outerGroup = new EnvironmentToken(fullSpan, Words.GROUP, Commands.SCOPE,
									null,
									new Group[] { Group.single(Words.GROUP, startToken),
											Group.empty(parent, Words.GROUP) },
									Group.group(parent, Words.GROUP, groupTokens));
							tokens.set(i, outerGroup);

							// remove everything after i
							tokens.subList(i + 1, tokens.size()).clear();
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Visits an environment, splitting its body first where its spec asks
	 * for it.
	 * 
	 * @param environmentToken
	 * @throws ParseException
	 */
	private void visitEnvironment(EnvironmentToken environmentToken) throws ParseException {
		CommandSpec envSpec = environmentToken.getSpec();
		if (envSpec == Commands.NONE || envSpec == Commands.EMPTY)
			splitEnvironmentItems(environmentToken);
		else if (envSpec.hasAttr(Attributes.SPLITTABLE))
			splitRows(environmentToken);
		if (envSpec != Commands.SCOPE) { // skip scopes
			Group prefix = environmentToken.getPrefix();
			if (prefix != null)
				visitToken(prefix);
			Group[] args = environmentToken.getArgs();
			if (args != null)
				for (Group g : args)
					visitToken(g);
		}
		visitToken(environmentToken.getBody());
	}

	/**
	 * Resolves commands, removes stray spaces and groups lines, then visits
	 * the resulting tokens.
	 * 
	 * @throws ParseException
	 */
	private void processBlock(Node parent, List<Token> tokens) throws ParseException {
		resolveCommands(parent, tokens);
		removeStrayWhitespace(tokens);
		groupLines(tokens);

		for (Token token : tokens)
			visitNode(token);
	}

	/**
	 * Merges a leading empty-text token with the following value token into a
	 * single word.
	 * 
	 * @param tokens
	 */
	private void mergeLeadingText(List<Token> tokens) {
		if (tokens.size() < 2)
			return;
		Token start = tokens.get(0), next = tokens.get(1);
		if (start.hasAttr(Attributes.TEXT)) {
			AttrValue textVal = (AttrValue) start.getAttr(Attributes.TEXT);
			if (textVal.getText() == "" && next.hasAttr(Attributes.VALUE)) {
				StringBuilder text = new StringBuilder();
				text.append("");
				TextValue modVal = (TextValue) next.getAttr(Attributes.VALUE);
				text.append((Object) modVal.getValue());
				WordToken newWord = new WordToken(start.getSpan().join(next.getSpan()), TokenKind.WORD,
						start.getGroupKind(), null, new TextValue(text.toString()));
				tokens.remove(0);
				tokens.set(0, newWord);
			}
		}
	}

	/**
	 * Works with the group's internal token list. Combines script operators
	 * with their operands into commands; a missing left operand is filled with
	 * an empty group.
	 * 
	 * @throws ParseException
	 */
	private void combineOperators(Node parent, List<Token> tokens) throws ParseException {
		int i = 0;
		for (; i < tokens.size();) {
			int size = tokens.size();
			Token token = tokens.get(i);
			boolean isScript = false;
			String text = null;

			if (token.hasAttr(Attributes.TEXT)) {
				AttrValue textVal = (AttrValue) token.getAttr(Attributes.TEXT);
				text = textVal.getText();
				isScript = text == "" || text == "";
			}
			if (isScript) {
				Token left, middle = null, right;
				int leftIndex;

				// no operand
				if (i == size - 1) {
					tokens.set(i, errorToken(token, ErrorCode.MISSING_ARG));
					++i;
					continue;
				}

				if (i != 0) {
					left = tokens.get(i - 1);
					leftIndex = i - 1;
				} else {
					// add empty operand on left
					Group empty = Group.empty(parent, Words.GROUP);
					left = new ElementToken(empty.getSpan(), Words.GROUP, empty);
					leftIndex = i;
				}
				// grab right
				right = tokens.get(i + 1);

				String nextText = null;
				if (i + 2 < size && tokens.get(i + 2).hasAttr(Attributes.TEXT)
						&& ((nextText = ((AttrValue) tokens.get(i + 2).getAttr(Attributes.TEXT)).getText()) == ""
								|| nextText == "")) {

					// missing operand after the second operator
					if (i + 3 >= size) {
						tokens.set(leftIndex, errorToken(token, ErrorCode.MISSING_ARG));
						tokens.subList(leftIndex + 1, i + 3).clear();
						++i;
						continue;
					}

					// middle set
					middle = tokens.get(i + 3);

					if (text == "" && nextText == "" || text == "" && nextText == "") {
						tokens.set(leftIndex, errorToken(token, ErrorCode.MISSING_LIMIT));
						tokens.subList(leftIndex + 1, i + 3).clear();
						++i;
						continue;
					}
				}
				boolean reverse = text == "";
				if (middle != null) {
					Span span = left.getSpan().join(middle.getSpan());
					CommandName name = Commands.SUBSCRIPT;
					CommandToken group = new CommandToken(span, Words.GROUP, name, null, new Group[] {
							Group.single(Words.GROUP, left),
							reverse ? Group.single(Words.GROUP, middle) : Group.single(Words.GROUP, right),
							reverse ? Group.single(Words.GROUP, right) : Group.single(Words.GROUP, middle) });
					if (left instanceof CommandToken)
						group.setFlag(((CommandToken) left).isFlag());
					tokens.set(leftIndex, group);

					// left+1 inclusive to i+4 exclusive
					tokens.subList(leftIndex + 1, i + 4).clear();
				} else {
					Span span = left.getSpan().join(right.getSpan());
					CommandName name = reverse ? Commands.CONCAT : Commands.SUPER;
					CommandToken group = new CommandToken(span, Words.GROUP, name, null,
							new Group[] { Group.single(Words.GROUP, left), Group.single(Words.GROUP, right) });
					if (left instanceof CommandToken)
						group.setFlag(((CommandToken) left).isFlag());
					tokens.set(leftIndex, group);

					// left+1 inclusive to i+2 exclusive
					tokens.subList(leftIndex + 1, i + 2).clear();
				}
			}
			++i;
		}
	}

	private void splitEnvironmentItems(EnvironmentToken environmentToken) throws ParseException {
		List<Token> oldlist = environmentToken.getBody().getItems();
		List<Token> items = new ArrayList<>();
		List<Token> newgroup = new ArrayList<>();
		boolean endReached = false;
		for (int j = 0, size = oldlist.size(); j < size; ++j) {
			Token token = oldlist.get(j);
			if (token.isSpec(Commands.ITEM)) {
				if (endReached) {
					CommandToken g = buildCommand(environmentToken, Commands.ITEM_GROUP, items);
					newgroup.add(g);
				}
				endReached = true;
			} else if (endReached) {
				items.add(token);
			} else {
				if ((token.getTokenKind() == TokenKind.SPACE && token.getSpan().isBlank())
						|| token.getTokenKind() == TokenKind.EOL)
					continue;
				newgroup.add(errorToken(token, ErrorCode.UNEXPECTED_ITEM));
			}
		}
		if (endReached) {
			CommandToken g = buildCommand(environmentToken, Commands.ITEM_GROUP, items);
			newgroup.add(g);
		}
		oldlist.clear();
		oldlist.addAll(newgroup);
	}

	/**
	 * Joins a token with a following empty word into a concatenation.
	 * 
	 * @param tokens
	 */
	private void joinAdjacentWords(List<Token> tokens) {
		int i = 0;
		for (; i < tokens.size() - 1;) {
			Token pair = tokens.get(i + 1);
			if (!pair.hasAttr(Attributes.WORD)
					|| !((Word) pair.getAttr(Attributes.WORD)).getText().equals("")) {
				++i;
				continue;
			}
			Token base = tokens.get(i);
			Span span = base.getSpan().join(pair.getSpan());
			Token joined = new CommandToken(span, Words.GROUP, Commands.CONCAT, null,
					new Group[] { Group.single(Words.GROUP, base), Group.single(Words.GROUP, pair) });
			tokens.set(i, joined);
			tokens.remove(i + 1);
			++i;
		}
	}

	/**
	 * Visits a token according to its kind.
	 * 
	 * @param rootToken
	 * @throws ParseException
	 */
	private void visitNode(Node rootToken) throws ParseException {
		switch (rootToken.getTokenKind()) {
		case BLOCK:
			visitToken((Group) rootToken);
			break;

		case COMMAND:
			visitCommand((CommandToken) rootToken);
			break;

		case ENVIRONMENT:
			visitEnvironment((EnvironmentToken) rootToken);
			break;

		case SPACE:
			break;

		case ELEMENT:
			ElementToken et = (ElementToken) rootToken;
			Group target = et.getTarget();
			visitToken(target);
			break;

		case ERROR:
		case PLACEHOLDER:
		case WORD:
		case TEXT_RUN:
		case MARK:
		case SYMBOL:
		case BULLET:
			break;

		case EOL:
			throw new IllegalStructureException(Messages.decodeString("") + rootToken.getTokenKind()
					+ Strings.decodeString("") + rootToken);

		default:
			throw new IllegalStructureException(Messages.decodeString("") + rootToken.getTokenKind());

		}
	}

	/**
	 * 
	 * @param parent
	 * @param tokens
	 * @throws ParseException
	 */
	private void visitGroup(Group parent, List<Token> tokens) throws ParseException {
		if (tokens.isEmpty())
			return;

		// Groups led by a row or cell command are not restructured.
		boolean specialDirective = false;
		Token leadingToken = tokens.get(0);
		if (leadingToken.getTokenKind() == TokenKind.COMMAND) {
			CommandType cmd = ((CommandToken) leadingToken).getName();
			specialDirective = cmd == Commands.ROW_GROUP || cmd == Commands.ROW_OF;
		}

		if (!specialDirective) {
			// merge leading text
			mergeLeadingText(tokens);

			// resolve all commands
			resolveCommands(parent, tokens);

			// reduces matched open/close groups to scopes
			matchPairs(parent, tokens);

			// reduces the separator to a fraction command
			splitAtDelimiter(parent, tokens);

			// groups scope markers
			groupBlocks(parent, tokens);

			// combine all operators in a set
			combineOperators(parent, tokens);

			// join tokens with following empty words
			joinAdjacentWords(tokens);
		}

		for (Token token : tokens)
			visitNode(token);
	}

	private void visitTopLevel(Node parent, List<Token> tokens) throws ParseException {
		// resolve all commands
		resolveCommands(parent, tokens);

		normalizeTokens(tokens);

		for (Token token : tokens)
			visitNode(token);
	}

	private void normalizeTokens(List<Token> tokens) throws ParseException {
		for (int i = 0; i < tokens.size(); ++i) {
			Token token = tokens.get(i);
			if (token.getTokenKind() == TokenKind.EOL || token.isSpec(Commands.ROW_END))
				tokens.set(i, new WordToken(token.getSpan(), TokenKind.PLACEHOLDER, Words.TOP_LEVEL,
						TokenCategory.HIDDEN));
			else if (token.getTokenKind() != TokenKind.SYMBOL && token.getCategory() == TokenCategory.OPERATOR)
				tokens.set(i, errorToken(token, ErrorCode.NON_TEXT, token.getSpan().getRawText().toString()));
		}
	}

	/**
	 * 
	 * @param token
	 * @throws ParseException
	 */
	public void visit(Group token) throws ParseException {
		visitNode(token);
	}

	/**
	 * Splits the environment body into rows of cells.
	 * 
	 * @throws ParseException
	 */
	private void splitRows(EnvironmentToken environmentToken) throws ParseException {
		List<Token> rows = new ArrayList<>();
		List<Token> currentRow = new ArrayList<>();
		List<Token> cells = new ArrayList<>();
		List<Token> items = environmentToken.getBody().getItems();
		List<Token> tokens = items;

		if (tokens.size() > 0) {
			Token last = tokens.get(tokens.size() - 1);
			if (!last.isSpec(Commands.ROW_BREAK)) {
				// finish off single row if we don't finish with rowbreak
				tokens = new ArrayList<Token>(tokens);
				tokens.add(null);
			}
		}
		Token previous = null;
		for (int j = 0, size = tokens.size(); j < size; ++j) {
			Token token = tokens.get(j);
			if (token == null || token.isSpec(Commands.ROW_BREAK)) {
				if (token == null && previous != null && previous.isSpec(Commands.HLINE))
					break;
				currentRow.add(buildCommand(environmentToken, Commands.ROW_OF, cells));
				rows.add(buildCommand(environmentToken, Commands.ROW_GROUP, currentRow));
				previous = token;
			} else {
				if (token.getTokenKind() == TokenKind.SPACE && token.getSpan().isBlank())
					continue;

				if (token.getTokenKind() == TokenKind.BULLET) {
					currentRow.add(buildCommand(environmentToken, Commands.ROW_OF, cells));
					if (j < size - 1) {
						Token next = tokens.get(j + 1);
						if (token.getSpan().getRawText().equals(Strings.decodeString("")))
							if (next.getSpan().getRawText().equals(""))
								currentRow.add(buildCommand(token, Commands.ROW_OF, cells));
					}
					previous = token;
				} else if (token.isSpec(Commands.HLINE)) {
					if (!cells.isEmpty()) {
						rows.add(errorToken(cells.get(0), ErrorCode.INVALID_ROW));
						cells.clear();
					} else if (!currentRow.isEmpty()) {
						rows.add(errorToken(currentRow.get(0), ErrorCode.INVALID_ROW));
						currentRow.clear();
					}
					rows.add(token);
					previous = token;
				} else {
					cells.add(token);
					previous = token;
				}
			}
		}

		items.clear();
		items.addAll(rows);
	}

	public TokenTreeBuilder(ParserContext reporter) {
		this.reporter = reporter;
	}
}
