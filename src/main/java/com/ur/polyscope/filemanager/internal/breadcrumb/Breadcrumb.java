/*
 * Swing panel showing the path from a top directory down to the current one as one button per
 * folder, with arrows to scroll when the trail is wider than the panel's preferred width. setPath
 * rebuilds the parallel lists filePath and buttons, then constructWindow picks the visible run of
 * buttons ending at a given index and adds the home button, separators and arrows. Clicking a
 * folder button cuts both lists back to it, and the home button resets to topDir; both then notify
 * registered ActionListeners, who can read the new location through getCurrentDirectory. The
 * arrows only shift the visible run.
 */
package com.ur.polyscope.filemanager.internal.breadcrumb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Breadcrumb that allows for deeply nested file directories, without violating the layout.
 */
public class Breadcrumb extends JPanel {

    /**
     * Folder names below topDir, index-aligned with buttons: entry i labels buttons.get(i).
     */
    private List<String> filePath = new ArrayList<>();
    protected List<JButton> buttons = new ArrayList<>();
    /**
     * The buttons currently added to the panel, kept in left-to-right order once constructWindow
     * finishes.
     */
    protected List<JButton> window = new ArrayList<>();
    /**
     * Recreated by clearWindow on every constructWindow, so each set receives exactly one
     * listener.
     */
    protected JButton home, rightArrow, leftArrow;
    private List<JLabel> separators = new ArrayList<>();
    private File topDir;
    private String[] currentStructure;
    private final BreadcrumbResourceCreator resourceCreator;

    public Breadcrumb(BreadcrumbResourceCreator resourceCreator) {
        this.resourceCreator = resourceCreator;
        this.currentStructure = new String[0];
    }

    /**
     * The top directory determines how much of the directory structure is displayed in the
     * breadcrumb. Every directory up to the topDir is shown in the breadcrumb.
     *
     * @param currDir The current directory
     * @param topDir The top directory the user can navigate back to.
     */
    public void setPath(File currDir, File topDir) {
        this.topDir = topDir;
        clear();

        String topDirPath = topDir.getAbsolutePath();
        String currDirPath = currDir.getAbsolutePath();
        // Empty when currDir equals topDir, which leaves only the home button.
        String[] structure = getFileStructure(topDirPath, currDirPath);
        for (int i = 0; i < structure.length; i++) {
            addFileButton(structure[i], "breadcrumb.prefix.URFileChooser" + i);
        }

        // Shows the run ending at the deepest folder; with no folders toIndex is -1 and the loop
        // in constructWindow does not run.
        constructWindow(buttons.size() - 1);
    }

    /**
     * With top "/data" and current "/data/a/b", the relative part is "/a/b"; the leading separator
     * is dropped and the split gives ["a", "b"]. Any other current path gives an empty array.
     */
    private static String[] getFileStructure(String topDirPath, String currDirPath) {
        String[] structure = new String[]{};

        if (!(currDirPath.equals(topDirPath)) && currDirPath.startsWith(topDirPath)) {
            String relativePathCurrDir = currDirPath.substring
                    (currDirPath.indexOf(topDirPath) + topDirPath.length());

            if (relativePathCurrDir.startsWith(File.separator)) {
                structure = relativePathCurrDir.substring(1).split(File.separator);
            } else {
                structure = relativePathCurrDir.split(File.separator);
            }
        }
        return structure;
    }

    private void addFileButton(final String name, String buttonName) {
        final JButton button = resourceCreator.createFileButton(name, buttonName);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Index is looked up at click time because buttons is replaced whenever the trail
                // changes.
                int index = buttons.indexOf(button);
                List<String> newFilePath = filePath.subList(0, index + 1);
                // Clicking the deepest folder changes nothing, so no rebuild or notification
                // happens.
                if (!filePath.equals(newFilePath)) {
                    updateBreadCrumb(newFilePath, buttons.subList(0, index + 1), index);
                }

            }
        });
        filePath.add(name);
        buttons.add(button);
    }

    private void constructWindow(int toIndex) {
        clearWindow();
        addHomeButton();

        // Home and both arrows are counted even when no arrow will be shown, keeping room for
        // them.
        double cumulativeWidth = 0;
        cumulativeWidth += home.getPreferredSize().getWidth();
        cumulativeWidth += leftArrow.getPreferredSize().getWidth();
        cumulativeWidth += rightArrow.getPreferredSize().getWidth();
        // Walks from toIndex towards the root and stops at the first button that exceeds the panel
        // width; e.g. width 300, fixed parts 60, buttons 100 and separators 10: 160, then 270,
        // then 380 adds the left arrow with two buttons shown.
        for (int i = toIndex; i >= 0; i--) {
            JButton button = buttons.get(i);
            cumulativeWidth += button.getPreferredSize().getWidth();
            if (i != toIndex) {
                cumulativeWidth += resourceCreator.getSepartorWidth();
            }
            if (cumulativeWidth <= getPreferredSize().getWidth()) {
                window.add(button);
            } else {
                addLeftArrow();
                break;
            }
        }
        // Buttons were collected deepest first, so reversing restores left-to-right order.
        Collections.reverse(window);
        ListIterator<JButton> iterator = window.listIterator();
        addSeparators(iterator);

        // A right arrow appears only when deeper folders lie beyond the visible run.
        if (toIndex < buttons.size() - 1) {
            addRightArrow();
        }

        revalidate();
        repaint();
    }

    private void addSeparators(ListIterator<JButton> iterator) {
        while (iterator.hasNext()) {
            add(iterator.next());
            // hasPrevious is true after next(), and hasNext excludes the last button, so n visible
            // buttons get n - 1 separators.
            if (iterator.hasNext() && iterator.hasPrevious()) {
                JLabel label = resourceCreator.createSeparatorIcon();
                separators.add(label);
                add(label);
            }
        }
    }

    private void addHomeButton() {
        add(home);
        home.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!filePath.isEmpty()) {
                    // Resetting to topDir empties the trail; at the top already, nothing happens
                    // and no listener is notified.
                    setPath(topDir, topDir);
                    notifyActionListeners();
                }
            }
        });
    }

    private void addRightArrow() {
        add(rightArrow);
        rightArrow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Shifts the run one step deeper by ending it one past the last visible button.
                constructWindow(buttons.indexOf(window.get(window.size() -1)) + 1);
            }
        });
    }

    private void addLeftArrow() {
        add(leftArrow);
        leftArrow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Shifts the run one step towards the root by ending it one before the last
                // visible button.
                constructWindow(buttons.indexOf(window.get(window.size() -1)) - 1);
            }
        });
    }

    private void clearWindow() {
        if (home != null) {
            remove(home);
        }
        for (JButton button : window) {
            remove(button);
        }
        for (JLabel label : separators) {
            remove(label);
        }
        separators.clear();
        window.clear();
        if (rightArrow != null) {
            remove(rightArrow);
        }
        if (leftArrow != null) {
            remove(leftArrow);
        }
        // Fresh arrow and home buttons replace the removed ones, so listeners from earlier layouts
        // do not pile up.
        rightArrow = resourceCreator.createRightButton();
        leftArrow = resourceCreator.createLeftButton();
        home = resourceCreator.createHomeButton();
    }

    private void clear() {
        filePath = new ArrayList<>();
        buttons = new ArrayList<>();
    }

    private void updateBreadCrumb(List<String> newFilePath, List<JButton> newButtons, int index) {
        // Buttons past the clicked folder are removed from the panel before the lists are
        // replaced.
        for (JButton c : buttons.subList(index + 1, buttons.size())) {
            remove(c);
        }
        // clear swaps in new lists, so the subList views passed in still read from the old ones
        // during addAll.
        clear();
        this.filePath.addAll(newFilePath);
        this.buttons.addAll(newButtons);
        constructWindow(buttons.size() - 1);
        revalidate();
        repaint();
        notifyActionListeners();
    }

    /**
     * Joins the names under topDir; ["a", "b"] under "/data" becomes "/data/a/b/", and an empty
     * list gives topDir itself.
     */
    public File getDirectory(Iterable<String> filePath) {
        StringBuilder builder = new StringBuilder();
        for (String name : filePath) {
            builder.append(name).append(File.separator);
        }
        return new File(topDir.getAbsolutePath() + File.separator + builder.toString());
    }

    public File getCurrentDirectory() {
        return getDirectory(filePath);
    }

    private void notifyActionListeners() {
        // Listeners run synchronously with a null action command, after filePath already holds the
        // new trail.
        for (ActionListener listener : getListeners(ActionListener.class)) {
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    /**
     * Stores listeners in the listenerList inherited from JComponent, which notifyActionListeners
     * reads.
     */
    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }
}
