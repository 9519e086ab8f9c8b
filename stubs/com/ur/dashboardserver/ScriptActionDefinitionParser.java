// Stand-in for the host program that loads this module; see the README.
package com.ur.dashboardserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the host program: matches dashboard lines against a definition such as
 * "usb unknown fs &lt;arg&gt;", where each &lt;arg&gt; stands for one word.
 */
public class ScriptActionDefinitionParser {

    private static final String ARGUMENT = "<arg>";

    private final Pattern pattern;

    public ScriptActionDefinitionParser(String definition) {
        StringBuilder regex = new StringBuilder();
        for (String word : definition.trim().split("\\s+")) {
            if (regex.length() > 0) {
                regex.append("\\s+");
            }
            regex.append(ARGUMENT.equals(word) ? "(\\S+)" : Pattern.quote(word));
        }
        pattern = Pattern.compile(regex.toString());
    }

    public boolean isMatch(String line) {
        return line != null && pattern.matcher(line.trim()).matches();
    }

    /**
     * The word that the index-th &lt;arg&gt; of the definition matched, counted from 0.
     */
    public String getArgument(int index, String line) {
        Matcher matcher = pattern.matcher(line.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("'" + line + "' does not match " + pattern);
        }
        return matcher.group(index + 1);
    }
}
