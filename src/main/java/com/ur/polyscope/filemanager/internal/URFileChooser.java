/*
 * A Swing panel that lets the user browse files inside one top-level directory, then pick a file
 * to open or type a name to save under. A FileSystemModel holds the top directory, the current
 * directory and the current filter, and it is also the list's data model. The panel writes
 * navigation and filter choices into it and then rescans. Open, save, cancel, navigation, delete
 * and USB backup come as actions from the injected FileSystemActionFactory. Rename,
 * create-directory and open operations come from FileOperations. The name field's text, plus the
 * filter's extension when it has none, becomes the chosen file through the model's createFile.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.disk.Directories;
import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.StringUtils;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.internal.operations.CreateDirectoryOperation;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperation;
import com.ur.polyscope.filemanager.internal.operations.RenameOperation;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.resources.G3ImageResource;
import com.ur.swing.CardPanel;
import com.ur.swing.CompletedListener;
import com.ur.swing.LongPressListener;
import com.ur.swing.SwingUtil;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileFilter;

public class URFileChooser extends JPanel implements IFileChooser, INavigateParent {
    /**
     * These names are set with setName on the name field, file list, parent button and home
     * button, so those widgets can be looked up by name.
     */
    private static final String FILE_NAME_INPUT_FIELD = "FileNameField.URFileChooser";
    private static final String FILE_LIST = "fileList.URFileChooser";
    private static final String PARENT_DIRECTORY = "backOneDirectory.URFileChooser";
    private static final String HOME_DIRECTORY = "homeDirectory.URFileChooser";

    private final FileManagerTextResource textResource;
    private final ErrorDialogCreator errorDialogCreator;
    private final WidgetFactory widgetFactory;

    /**
     * In restricted mode this disables the parent and actions buttons at build time and stops
     * onMarkSelectedElement from enabling delete and rename. setConfiguration replaces it.
     */
    private boolean isMinimalLocked;
    private final boolean isSaveChooser;

    /**
     * Returned by getFinallySelectedFile. It starts as an empty container and setFileContainer may
     * replace it with null.
     */
    private FileContainer finallySelectedFile;
    private JList theList;
    private JButton btnCancel;
    private JButton btnHome;
    private JButton btnOpen;
    private JButton btnParent;
    private JComboBox cmbboxFileFilter;
    private JComboBox cmbParentDirs;
    private JTextField fileField;
    private JButton btnActions;
    protected JPopupMenu menActions;
    protected JMenuItem deleteSelectedFile;
    protected JMenuItem renameSelectedFile;
    protected JMenuItem mnitBackupToUsb;

    protected CardPanel theParentLoadPanel;
    private final FileSystemActionFactory fileSystemActionFactory;

    private FileSystemModel fileSystemModel;

    private final RenameOperation renameOperation;
    private final OpenFileOperation openFileOperation;
    private final CreateDirectoryOperation createDirectoryOperation;
    private final IUSBFileOperation usbFileOperation;

    public URFileChooser(CardPanel parent,
                         HelpIdAssigner helpIdAssigner,
                         ViewContext viewContext,
                         boolean minimal,
                         boolean saveChooser,
                         File topLevelDir,
                         FileSystemModel fileSystemModel,
                         FileSystemActionFactory fileSystemActionFactory,
                         FileOperations fileOperations,
                         URFileFilter... fileFilters) {
        theParentLoadPanel = parent;
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        widgetFactory = viewContext.createWidgetFactory();
        this.fileSystemActionFactory = fileSystemActionFactory;
        this.fileSystemModel = fileSystemModel;

        // The operations are bound to this chooser before initComponents, because the popup menu
        // binds the rename and create-directory operations to its items and the name field's
        // listeners call the open operation.
        renameOperation = fileOperations.getRenameOperationFactory().get(this);
        openFileOperation = fileOperations.getOpenFileOperationFactory().get(this);
        createDirectoryOperation = fileOperations.getCreateDirectoryOperationFactory().get(this, fileSystemModel);
        usbFileOperation = fileOperations.getUSBFileOperation();

        isMinimalLocked = minimal;
        isSaveChooser = saveChooser;

        // A null top directory is rejected before the model is touched, because every later
        // containment check resolves paths against it.
        if (topLevelDir == null) {
            throw new IllegalArgumentException();
        }

        // Top and current are set to the same directory, so browsing starts at the root of the
        // allowed tree.
        fileSystemModel.setTopDirectory(topLevelDir);
        fileSystemModel.setCurrentDirectory(topLevelDir);
        finallySelectedFile = new FileContainer();

        // The components must exist before filters are added, because addFileFilter and
        // rescanCurrentDirectory use the filter combo, parent button and backup item.
        initComponents();

        // Each filter is selected as it is added, so the last one of a distinct class ends up
        // selected; with no filters the combo stays empty.
        for(URFileFilter eachFilter : fileFilters) {
            addFileFilter(eachFilter);
        }

        // The directory list is filled first, then the path combo is built from the current
        // directory.
        rescanCurrentDirectory();
        rescanPathList();

        initHelpIds(helpIdAssigner);
    }

    @Override
    public JList getCurrentDirectoryList() {
        return theList;
    }

    @Override
    public void setConfiguration(FileManagerConfiguration configuration) {
        // Restricted access disables the parent and actions buttons, and the flag below keeps
        // delete and rename from being enabled when an entry is marked.
        btnParent.setEnabled(!configuration.isRestrictedAccess());
        btnActions.setEnabled(!configuration.isRestrictedAccess());
        isMinimalLocked = configuration.isRestrictedAccess();
        fileSystemModel.setTopDirectory(configuration.directory());
        fileSystemModel.setCurrentDirectory(configuration.directory());
        // The filters are rebuilt with an all-files filter at index 0, which addFileFilter(null)
        // falls back to. Each addFileFilter call also rescans the directory list.
        cmbboxFileFilter.removeAllItems();

        addFileFilter(new AllFilesFilter(textResource));
        for (URFileFilter each : configuration.fileFilters()) {
            addFileFilter(each);
        }
    }

    @Override
    public boolean isRestrictedAccess() {
        return isMinimalLocked;
    }

    @Override
    public boolean isSaveChooser() {
        return isSaveChooser;
    }

    private void initHelpIds(HelpIdAssigner helpIdAssigner) {
        helpIdAssigner.assignHelpId(fileField, "gui:loadscreen_file_field");
        helpIdAssigner.assignHelpId(btnHome, "gui:loadscreen_load_homebutton");
        helpIdAssigner.assignHelpId(btnOpen, "gui:loadscreen_open_button");
        helpIdAssigner.assignHelpId(btnCancel, "gui:loadscreen_cancel_button");
        helpIdAssigner.assignHelpId(cmbboxFileFilter, "gui:loadscreen_file_filter");
        helpIdAssigner.assignHelpId(cmbParentDirs, "gui:loadscreen_path_history");
        helpIdAssigner.assignHelpId(theList, "gui:loadscreen_selection_area");
        helpIdAssigner.assignHelpId(btnParent, "gui:loadscreen_load_parentbutton");
        helpIdAssigner.assignHelpId(menActions, "gui:loadscreen_load_actionbuttons");
    }

    private void createActionButtons(JPanel panTop) {
        // toplevel actions
        {
            btnParent = widgetFactory.createButton(fileSystemActionFactory.getNavigateParentAction(this));
            // The parent, home and actions buttons are each fixed at 30 by 30 pixels. Only parent
            // and actions follow restricted mode; home stays enabled.
            final Dimension dimBtn = new Dimension(30, 30);
            btnParent.setMaximumSize(dimBtn);
            btnParent.setPreferredSize(dimBtn);
            btnParent.setToolTipText("Go up one level");
            btnParent.setName(PARENT_DIRECTORY);
            btnParent.setEnabled(!isMinimalLocked);
            panTop.add(btnParent);
            panTop.add(Box.createHorizontalStrut(2));
        }

        {
            btnHome = widgetFactory.createButton(fileSystemActionFactory.getNavigateHomeAction(this));
            final Dimension dimBtn = new Dimension(30, 30);
            btnHome.setMaximumSize(dimBtn);
            btnHome.setPreferredSize(dimBtn);
            btnHome.setToolTipText("Navigate to home");
            btnHome.setName(HOME_DIRECTORY);
            panTop.add(btnHome);
            panTop.add(Box.createHorizontalStrut(2));
        }

        {
            btnActions = new JButton(G3ImageResource.fileModify());
            final Dimension dimBtn = new Dimension(30, 30);
            btnActions.setMaximumSize(dimBtn);
            btnActions.setPreferredSize(dimBtn);
            // The popup opens on mouse press, 10 pixels left of and 30 pixels below the button's
            // origin. The enabled check keeps it closed while restricted mode has disabled the
            // button.
            btnActions.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (btnActions.isEnabled()) {
                        JButton btn = (JButton) e.getSource();
                        menActions.show(btn, -10, 30);
                    }
                }
            });
            btnActions.setEnabled(!isMinimalLocked);
            panTop.add(btnActions);
        }
    }

    /**
     * All selection-dependent items start disabled. Delete and rename are enabled by
     * onMarkSelectedElement, and backup by rescanCurrentDirectory when a USB device is present.
     * Create-directory is never disabled here.
     */
    protected void createActionPopupMenu() {
        menActions = new JPopupMenu();

        final JMenuItem mnitCreateDirectory = new JMenuItem(textResource.CREATEDIR(), G3ImageResource.folderNew());
        createDirectoryOperation.bindTextPicker(mnitCreateDirectory);
        menActions.add(mnitCreateDirectory);

        deleteSelectedFile = new JMenuItem(fileSystemActionFactory.getDeleteAction(this));
        deleteSelectedFile.setEnabled(false);
        menActions.add(deleteSelectedFile);

        renameSelectedFile = new JMenuItem(textResource.RENAMEFILE());
        renameSelectedFile.setEnabled(false);
        renameOperation.bindTextPicker(renameSelectedFile);
        menActions.add(renameSelectedFile);

        mnitBackupToUsb = new JMenuItem(fileSystemActionFactory.getBackupToUSBAction(this));
        mnitBackupToUsb.setEnabled(false);
        menActions.add(mnitBackupToUsb);
    }

    private void createFileField(JPanel panFil) {
        fileField = new JTextField();
        fileField.setName(FILE_NAME_INPUT_FIELD);
        // The field is not typed into directly. Text comes in through the text picker bound below,
        // and applying it opens the file named in the field.
        fileField.setEditable(false);
        final ValidationStrategy fileNameValidator = ValidationFactory.getFileSystemNameValidator();
        TextFieldUtils.bindTextPicker(fileField,
                new TextHolder() {
                    @Override
                    public String getText() {
                        return fileField.getText();
                    }

                    @Override
                    public void setText(String text) {
                        fileField.setText(text);
                    }
                },
                new CompletedListener() {
                    @Override
                    public void requestApply() {
                        openFileOperation.openFile(getFileFieldFile());
                    }

                    @Override
                    public void requestCancel() {}
                }, isSaveChooser() ? fileNameValidator : ValidationStrategy.ALWAYS_VALID);
        fileField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                // Enter also opens the named file. Consuming the key keeps the newline from being
                // handled elsewhere.
                if (e.getKeyChar() == '\n') {
                    e.consume();
                    openFileOperation.openFile(getFileFieldFile());
                }
            }
        });

        JLabel lblFilename = new JLabel(textResource.filename());
        // The 200-pixel label width matches the filter label, so the name field and filter combo
        // line up.
        Dimension lblFilenameDim = new Dimension(200,25);
        lblFilename.setPreferredSize(lblFilenameDim);
        panFil.add(lblFilename);
        panFil.add(fileField);
        panFil.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    }

    private void createFilterBox(JPanel panFilter) {
        panFilter.setLayout(new BoxLayout(panFilter, BoxLayout.LINE_AXIS));

        JLabel lblFilter = new JLabel(textResource.filter());
        Dimension lblDim = new Dimension(200,25);
        lblFilter.setPreferredSize(lblDim);
        panFilter.add(lblFilter);

        cmbboxFileFilter = new JComboBox();
        panFilter.add(cmbboxFileFilter);
        panFilter.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        cmbboxFileFilter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox cmb = (JComboBox) e.getSource();
                fileSystemModel.setCurrentFileFilter((URFileFilter) cmb.getSelectedItem());
                rescanCurrentDirectory();
            }
        });
    }

    private void createTopPathMenu(JPanel panTop) {
        panTop.setLayout(new BoxLayout(panTop, BoxLayout.LINE_AXIS));
        panTop.add(new JLabel(textResource.currentDirectory()));
        cmbParentDirs = new JComboBox();
        Dimension d = panTop.getSize();
        // The preferred width is the panel's current width less 103 pixels; for example, a
        // 600-pixel panel gives 497.
        Dimension space = new Dimension(d.width - 103, d.height);
        cmbParentDirs.setPreferredSize(space);
        cmbParentDirs.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox cmb = (JComboBox) e.getSource();
                // getItemAt returns null for a selected index of -1, for example while the combo
                // is being emptied, hence the null check. Only the directory list is rescanned, so
                // the deeper path entries stay in the combo and can still be chosen.
                File dir = (File) cmb.getItemAt(cmb.getSelectedIndex());
                if (dir != null) {
                    setCurrentDirectory(dir);
                    rescanCurrentDirectory();
                }
            }
        });
        panTop.add(Box.createHorizontalStrut(10));
        panTop.add(cmbParentDirs);
    }

    private boolean dirIsDescendentOfTopLevel(File file) {
        if (file == null) {
            throw new IllegalArgumentException();
        }

        // Both paths are made absolute and lexically normalized, and Path.startsWith compares
        // whole name elements. With top /data/p, /data/p/x/../y becomes /data/p/y and is accepted,
        // while /data/px is not; the top directory itself also counts.
        return file.toPath().toAbsolutePath().normalize().startsWith(fileSystemModel.getTopDirectory().toPath().toAbsolutePath().normalize());
    }

    private void setCurrentlySelectedFileAndDirectory(File file) {
        if (file == null) {
            // With no file, the chooser goes to the top directory with an empty name. Otherwise it
            // goes to the file's parent, and setCurrentDirectory falls back to the top when that
            // parent is missing, not a directory, or outside the top tree.
            setCurrentDirectory(fileSystemModel.getTopDirectory());
            fileField.setText("");
        } else {
            File directory = file.getParentFile();
            setCurrentDirectory(directory == null ? fileSystemModel.getTopDirectory() : directory);
        }

        rescan();
        // Set after the rescan, whose path list navigates again and so empties the field of an
        // open chooser.
        if (file != null) {
            fileField.setText(file.getName());
        }
    }

    @Override
    public void setCurrentDirectory(File dir) {
        // Any directory that is null, not an existing directory, or outside the top tree sends the
        // model to the top directory instead.
        if (dir != null && dir.isDirectory() && dirIsDescendentOfTopLevel(dir)) {
            fileSystemModel.setCurrentDirectory(dir);
        } else {
            fileSystemModel.setCurrentDirectory(fileSystemModel.getTopDirectory());
        }
        // The list is about to change, so delete and rename are disabled until a new entry is
        // marked. A save chooser keeps its typed name across navigation.
        deleteSelectedFile.setEnabled(false);
        renameSelectedFile.setEnabled(false);
        if (!isSaveChooser()) {
            fileField.setText("");
        }
    }

    @Override
    public File getSelectedFile() {
        File result;
        Object selectedValue = theList.getSelectedValue();
        if (selectedValue instanceof File) {
            // A selected file whose name differs from the field text yields the file named in the field
            File currentlySelectedFile = (File) selectedValue;
            // A selected directory is returned as is. For example, with a.urp selected, field text
            // b and a filter extension of urp, the result is createFile("b.urp"). With nothing
            // selected, the field text alone decides.
            if (currentlySelectedFile.isDirectory() || currentlySelectedFile.getName().equals(getFileFieldText())) {
                result = currentlySelectedFile;
            } else {
                result = fileSystemModel.createFile(getFileFieldText());
            }
        } else {
            result = fileSystemModel.createFile(getFileFieldText());
        }

        return result;
    }

    @Override
    public File getCurrentDirectory() {
        return fileSystemModel.getCurrentDirectory();
    }

    @Override
    public File getTopDirectory() {
        return fileSystemModel.getTopDirectory();
    }

    @Override
    public FileContainer getFinallySelectedFile() {
        return finallySelectedFile;
    }

    @Override
    public CardPanel getParentPanel() {
        return theParentLoadPanel;
    }

    @Override
    public boolean isFileSelected() {
        boolean result = false;
        File selectedFile = this.getSelectedFile();
        if(selectedFile == null) {
            result = false;
        }
        else {
            // True only when the resolved file exists as a regular file, so a new name typed into
            // a save chooser gives false.
            result = selectedFile.isFile();
        }
        return result;
    }

    @Override
    public ClipboardOperation getClipboardOperation() {
        // Callers get null here and must handle it.
        Log.error("No clipboard operation in G3");
        return null;
    }

    /**
     * Get the Text of File Text Field, with the current filter's extension appended when it has none.
     */
    private String getFileFieldText() {
        String fileName = fileField.getText();
        // Blank or whitespace-only text becomes the empty string and gets no extension.
        if(StringUtils.isNullOrOnlyWhitespace(fileName)) {
            fileName = "";
        }
        else {
            final String extension = FileUtils.getExtension(fileName);
            // The filter's extension is added only when the name has none and the filter's
            // extension is not empty. For example, prog with a urp filter becomes prog.urp, while
            // prog.txt is left unchanged. A current filter must be set.
            if((extension == null) && (!fileSystemModel.getCurrentFileFilter().getFileExtension().isEmpty())) {
                fileName = fileName + "." + fileSystemModel.getCurrentFileFilter().getFileExtension();
            }
        }

        return fileName;
    }

    protected void onMarkSelectedElement() {
        File theFile = (File) theList.getSelectedValue();
        if (theFile != null) {
            // A marked directory clears the name only in an open chooser, so a save chooser keeps
            // the name being typed; a marked file puts its name in the field.
            if(theFile.isDirectory()) {
                if(!isSaveChooser) {
                    fileField.setText("");
                }
            }
            else {
                fileField.setText(theFile.getName());
            }
            // Delete and rename are offered for every entry except the programs folder. In
            // restricted mode they are left as they are.
            if (!isMinimalLocked) {
                boolean isProgramsFolder = isProgramsFolder(theFile);
                deleteSelectedFile.setEnabled(!isProgramsFolder);
                renameSelectedFile.setEnabled(!isProgramsFolder);
            }
        }
    }

    private final void rescanCurrentDirectory() {
        // The model rescans at once, while the button states and focus are updated in a later
        // event-queue task.
        fileSystemModel.rescanCurrentDirectory();
        SwingUtil.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The parent button is enabled whenever the current and top directories differ as
                // absolute path strings. The backup item follows USB presence at each rescan.
                btnParent.setEnabled(!(fileSystemModel.getCurrentDirectory().getAbsolutePath().equals(fileSystemModel.getTopDirectory().getAbsolutePath())));
                mnitBackupToUsb.setEnabled(usbFileOperation.isUsbPresent());
                fileField.requestFocus();
            }
        });
    }

    private void rescanPathList() {
        List<File> paths = new ArrayList<File>();

        File cDir = fileSystemModel.getCurrentDirectory();
        // The loop walks up from the current directory until it reaches a file-system root or
        // null, prepending each entry, so the list runs from outermost to innermost. The final
        // root (or null) is prepended as well.
        while (!fileSystemModel.getFileSystemView().isRoot(cDir) && (cDir != null)) {
            paths.add(0, cDir);
            cDir = fileSystemModel.getFileSystemView().getParentDirectory(cDir);
        }

        paths.add(0, cDir);
        // Adding items and setting the index fire the combo's listener, which navigates again.
        // Only directories inside the top tree are kept. For example, with top /data/p and current
        // /data/p/a/b, the items are /data/p, /data/p/a and /data/p/a/b, and index 2 is selected
        // last, which leaves the current directory where it was. If no entry qualifies, the index
        // is -1, which clears the selection.
        cmbParentDirs.removeAllItems();
        for (File dir : paths) {
            if ((dir != null) && dirIsDescendentOfTopLevel(dir)) {
                cmbParentDirs.addItem(dir);
            }
        }
        cmbParentDirs.setSelectedIndex(cmbParentDirs.getItemCount()-1);

        fileField.requestFocus();
    }

    @Override
    public void rescan() {
        // The path combo is rebuilt before the directory list is rescanned.
        rescanPathList();
        rescanCurrentDirectory();
    }

    @Override
    public void onNavigateParent() {
        // Nothing happens at the top directory or when there is no parent. setCurrentDirectory
        // still redirects to the top directory if the parent lies outside the top tree.
        if (!(fileSystemModel.getCurrentDirectory().getAbsolutePath().equals(fileSystemModel.getTopDirectory().getAbsolutePath()))) {
            File parentDir = fileSystemModel.getCurrentDirectory().getParentFile();
            if (parentDir != null) {
                int oldIndex = cmbParentDirs.getSelectedIndex();
                setCurrentDirectory(parentDir);
                rescanCurrentDirectory();
                // The combo's index matches depth below the top, so moving up one level moves the
                // selection one back; for example, index 2 becomes 1. That selection fires the
                // combo's listener, which navigates to the same parent again.
                int newIndex = oldIndex - 1;
                if(newIndex >= 0) {
                    cmbParentDirs.setSelectedIndex(newIndex);
                }
            }
        }
    }

    @Override
    public final void addFileFilter(FileFilter extraFilter) {
        boolean allreadyThere = false;
        if (extraFilter != null) {
            for (int i = 0; i < cmbboxFileFilter.getItemCount(); i++) {
                // Duplicates are detected by exact runtime class, not by equals. The existing
                // instance stays and is selected, and the new one is dropped.
                if (cmbboxFileFilter.getItemAt(i).getClass() == extraFilter.getClass()) {
                    allreadyThere = true;
                    cmbboxFileFilter.setSelectedIndex(i);
                }
            }
            if (!allreadyThere) {
                cmbboxFileFilter.addItem(extraFilter);
                cmbboxFileFilter.setSelectedIndex(cmbboxFileFilter.getItemCount() - 1);
            }
        }
        else {
            // A null filter falls back to index 0, which requires the combo to hold at least one
            // filter.
            cmbboxFileFilter.setSelectedIndex(0);
        }
        rescanCurrentDirectory();
        cmbboxFileFilter.updateUI();
    }

    protected void unMarkElements() {
        // An empty index array clears the list selection.
        int[] ids = new int[0];
        theList.setSelectedIndices(ids);
        deleteSelectedFile.setEnabled(false);
        renameSelectedFile.setEnabled(false);
    }

    @Override
    public void setFileContainer(FileContainer fc) {
        // The container is stored as given, so a null here makes getFinallySelectedFile return
        // null.
        finallySelectedFile = fc;
        if (fc == null) {
            fileField.setText("");
        } else {
            // A name containing the unnamed placeholder text leaves the chooser where it is and
            // clears the file held by the caller's own container. Any other name navigates to the
            // file's directory and shows its name in the field.
            if (!(fc.getName().contains(textResource.placeholderUnnamed()))) {
                setCurrentlySelectedFileAndDirectory(fc.getFile());
            }
            else {
                finallySelectedFile.setFile(null);
                fileField.setText("");
            }
        }
    }

    private void initComponents() {
        setPreferredSize(new Dimension(640, 480));

        theList = new JList();
        theList.setBackground(Color.white);
        theList.setCellRenderer(new FileElementRenderer(this));
        // With vertical wrap and a visible row count of -1, entries fill as many rows as the
        // height allows and then wrap into further columns.
        theList.setLayoutOrientation(JList.VERTICAL_WRAP);
        theList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        theList.setVisibleRowCount(-1);
        theList.setName(FILE_LIST);
        theList.setModel(fileSystemModel);

        setLayout(new BorderLayout());
        JScrollPane jsp = new JScrollPane(theList);
        new URFingerDragScrollMouseListener(theList);
        jsp.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        theList.addMouseListener(new LongPressListener() {
            @Override
            public void onShortPress() {
                // A short press on a directory enters it. A short press on a file, or a long press
                // on any entry, only marks it, which is how a directory becomes the target of
                // delete or rename.
                final File theFile = (File) theList.getSelectedValue();
                if (theFile != null && theFile.isDirectory()) {
                    setCurrentDirectory(theFile);
                    rescan();
                } else {
                    onMarkSelectedElement();
                }
            }

            @Override
            public void onLongPress() {
                onMarkSelectedElement();
            }
        });

        // top menu bar
        JPanel panTop = new JPanel();
        // The popup menu is built before anything can call setCurrentDirectory, which touches its
        // delete and rename items.
        createActionPopupMenu();

        panTop.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        createTopPathMenu(panTop);

        panTop.add(Box.createHorizontalStrut(10));
        createActionButtons(panTop);

        JPanel panFil = new JPanel();
        panFil.setLayout(new BoxLayout(panFil, BoxLayout.LINE_AXIS));
        createFileField(panFil);

        JPanel panFilter = new JPanel();
        createFilterBox(panFilter);

        JPanel panMainFileView = new JPanel();
        panMainFileView.setLayout(new BoxLayout(panMainFileView, BoxLayout.PAGE_AXIS));

        panMainFileView.add(panTop);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(jsp);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(panFil);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(panFilter);
        panMainFileView.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

        add(panMainFileView, BorderLayout.CENTER);

        // bottom part
        JPanel butBox = new JPanel();
        butBox.setLayout(new BoxLayout(butBox, BoxLayout.LINE_AXIS));
        butBox.add(Box.createHorizontalGlue());
        // The bottom button's action depends on the chooser kind: save for a save chooser, open
        // otherwise.
        if(isSaveChooser) {
            btnOpen = widgetFactory.createButton(fileSystemActionFactory.getSaveFileAction(this));
        }
        else {
            btnOpen = widgetFactory.createButton(fileSystemActionFactory.getOpenFileAction(this));
        }
        butBox.add(btnOpen);
        butBox.add(Box.createHorizontalStrut(10));

        btnCancel = widgetFactory.createButton(fileSystemActionFactory.getCancelAction(this));
        butBox.add(btnCancel);

        add(butBox, BorderLayout.SOUTH);

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    @Override
    public void updateUIFields() {
        // The selection and name are cleared after the rescan, so the field ends up empty even
        // when the path rebuild has just navigated.
        rescan();
        unMarkElements();
        fileField.setText("");
    }

    private File getFileFieldFile() {
        // The file is built from the field text with the filter's extension rule applied. It backs
        // both the apply request and the Enter key.
        return fileSystemModel.createFile(getFileFieldText());
    }

    private boolean isProgramsFolder(File file) {
        boolean isPrograms = false;
        try {
            // Canonical paths are compared, so links and relative forms of the programs folder
            // still match. On IOException the error is logged and the result is false, which
            // leaves delete and rename enabled.
            isPrograms = file != null && file.isDirectory() && Directories.programs().getCanonicalPath().equals(file.getCanonicalPath());
        } catch (IOException e) {
            Log.error("Exception while getting canonical path");
        }
        return isPrograms;
    }
}
