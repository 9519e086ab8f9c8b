/*
 * Builds a Swing panel for browsing the directories below a top directory, picking or typing a
 * file name to load or save, and managing files with new-folder, cut, copy, paste, delete and
 * rename buttons. One FileSystemModel is shared by everything: it is the list's model and holds
 * the current directory, the top directory and the active filter. Clicks in the list and on the
 * breadcrumb and changes in the filter combo all update that model and then rescan it. The
 * constructor must build every component before its first rescan, because rescans use the
 * breadcrumb, the new-folder button and the USB indicator. A later setConfiguration resets the
 * title, the top directory and the filters, while breadcrumb updates and USB checks are queued on
 * the Swing event thread.
 */
package com.ur.polyscope.filemanager.internal;

import static com.ur.swing.g5.G5LookAndFeel.ADD_NODE_STRUCTURE;
import static com.ur.swing.g5.G5LookAndFeel.BETWEEN_CARD_COLOR;
import static com.ur.swing.g5.G5LookAndFeel.DISABLED_BACKGROUND;
import static com.ur.swing.g5.G5LookAndFeel.SELECTED_HEADER_BACKGROUND;

import com.ur.disk.Directories;
import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.StringUtils;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.internal.actions.AbstractFileSystemAction;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.internal.breadcrumb.Breadcrumb;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperation;
import com.ur.polyscope.filemanager.internal.operations.RenameOperation;
import com.ur.polyscope.filemanager.internal.usb.USBBackupIndicator;
import com.ur.polyscope.filemanager.internal.usb.USBBackupIndicatorFactory;
import com.ur.resources.G5ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.LongPressListener;
import com.ur.swing.SwingUtil;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.g5.DialogBorder;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.metal.MetalButtonUI;

import org.jdesktop.swingx.VerticalLayout;

/**
 * Customized File Chooser.
 */
public class G5FileChooser extends JPanel implements IFileChooser {
  protected static final String HOME_DIRECTORY = "homeDirectory.URFileChooser";

  /**
   * Set as the component name of the file list, so the list can be found by name.
   */
  private static final String FILE_LIST = "fileList.URFileChooser";

  private final FileManagerTextResource textResource;
  private final ErrorDialogCreator errorDialogCreator;
  private final WidgetFactory widgetFactory;
  private final RenameOperation renameOperation;
  private final URFontFactory fontFactory;

  /**
   * Stays null until setConfiguration is called; until then isRestrictedAccess reports restricted
   * access.
   */
  private FileManagerConfiguration configuration;

  /**
   * Fixed at construction. It selects the save or open action, the kind of file-name component and
   * the title, and decides whether marking a folder clears the typed name.
   */
  private final boolean isSaveChooser;

  /**
   * Starts as an empty FileContainer. setFileContainer replaces it with whatever it is given,
   * including null.
   */
  private FileContainer finallySelectedFile;

  private JList currentDirectoryList;

  private JButton newDirectory;
  private JButton cutFile;
  private JButton copyFile;
  private JButton deleteFile;
  private JButton renameFile;

  private JCheckBox selectFile;

  private JButton cancel;
  private JButton openOrSave;
  private JComboBox fileFilters;
  private USBBackupIndicator usbBackupIndicator;

  private Breadcrumb breadcrumb;
  private G5CurrentFileName currentFileName;
  /**
   * The same object as currentFileName, kept as a JComponent so it can be sized and given a help
   * id.
   */
  private JComponent currentFileComponent;

  private CardPanel parentPanel;

  private final FileSystemActionFactory fileSystemActionFactory;
  /**
   * Acts as the list model and also holds the current directory, the top directory and the active
   * filter.
   */
  private FileSystemModel fileSystemModel;

  private final OpenFileOperation openFileOperation;
  private final ClipboardOperation clipboardOperation;

  private final USBBackupIndicatorFactory usbBackupIndicatorFactory;

  public G5FileChooser(
      final CardPanel parent,
      HelpIdAssigner helpIdAssigner,
      final ViewContext viewContext,
      final boolean saveChooser,
      final FileSystemModel fileSystemModel,
      G5FileSystemContext fileSystemContext) {
    this.parentPanel = parent;
    this.fontFactory = viewContext.getFontFactory();
    this.widgetFactory = viewContext.createWidgetFactory();
    this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
    this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
    this.isSaveChooser = saveChooser;

    this.fileSystemModel = fileSystemModel;

    this.fileSystemActionFactory = fileSystemContext.getFileSystemActionFactory();
    FileOperations fileOperations = fileSystemContext.getFileOperations();
    // Each operation factory is given this chooser, so the operations act on its state.
    this.openFileOperation = fileOperations.getOpenFileOperationFactory().get(this);
    this.clipboardOperation = fileOperations.getClipboardOperationFactory().get(this);
    this.renameOperation = fileOperations.getRenameOperationFactory().get(this);

    this.usbBackupIndicatorFactory = fileSystemContext.getUSBBackupIndicatorFactory();
    finallySelectedFile = new FileContainer();

    // initComponents must run first, because the three rescans below use the breadcrumb, the
    // newDirectory button and the USB indicator that it creates.
    initComponents();
    rescanPathList();
    rescanCurrentDirectory();
    rescanRestrictedAccess();

    initHelpIds(helpIdAssigner);
  }

  @Override
  public JList getCurrentDirectoryList() {
    return currentDirectoryList;
  }

  @Override
  public void updateUIFields() {
    // Refreshes the breadcrumb, the list and the new-folder button, then drops any marked entry
    // and the typed name.
    rescan();
    unMarkElements();
    currentFileName.clear();
  }

  @Override
  public void setConfiguration(FileManagerConfiguration configuration) {
    // Clears the mark before the model's directories change, so no entry from the old listing
    // stays marked.
    unMarkElements();
    this.configuration = configuration;
    this.currentFileName.setTopDirectory(configuration.directory());
    setTitle(configuration.getTitle());
    this.fileSystemModel.setTopDirectory(configuration.directory());
    this.fileSystemModel.setCurrentDirectory(configuration.directory());
    this.fileFilters.removeAllItems();
    // The all-files filter is always added first, so index 0 is what addFileFilter(null) selects.
    // Each later addFileFilter selects its own entry, so the last configured filter ends up
    // active.
    addFileFilter(new AllFilesFilter(textResource));
    for (URFileFilter each : configuration.fileFilters()) {
      addFileFilter(each);
    }
  }

  @Override
  public boolean isRestrictedAccess() {
    // Without a configuration, access is treated as restricted, which keeps the new-folder button
    // disabled.
    if (configuration != null) {
      return configuration.isRestrictedAccess();
    } else {
      return true;
    }
  }

  @Override
  public boolean isSaveChooser() {
    return isSaveChooser;
  }

  private void initHelpIds(HelpIdAssigner helpIdAssigner) {
    helpIdAssigner.assignHelpId(currentFileComponent, "gui:loadscreen_file_field");
    helpIdAssigner.assignHelpId(openOrSave, "gui:loadscreen_open_button");
    helpIdAssigner.assignHelpId(cancel, "gui:loadscreen_cancel_button");
    helpIdAssigner.assignHelpId(fileFilters, "gui:loadscreen_file_filter");
    helpIdAssigner.assignHelpId(currentDirectoryList, "gui:loadscreen_selection_area");
  }

  private JPanel createBreadCrumbPanel() {
    breadcrumb =
        new Breadcrumb(new SwingBreadcrumbResourceCreator());

    breadcrumb.addActionListener(
        new ActionListener() {
          @Override
          public void actionPerformed(final ActionEvent e) {
            // Only a non-null directory from the breadcrumb moves the view. setCurrentDirectory
            // already queues the breadcrumb refresh, so only the listing needs a rescan here.
            Breadcrumb source = (Breadcrumb) e.getSource();
            File dir = source.getCurrentDirectory();
            if (dir != null) {
              setCurrentDirectory(dir);
              rescanCurrentDirectory();
            }
          }
        });

    // Fixed 1150 by 40 size, applied as the minimum, preferred and maximum size so the layout
    // never resizes the breadcrumb.
    Dimension dimension = new Dimension(1150, 40);

    breadcrumb.setPreferredSize(dimension);
    breadcrumb.setMinimumSize(dimension);
    breadcrumb.setMaximumSize(dimension);
    breadcrumb.setBackground(ADD_NODE_STRUCTURE);
    breadcrumb.setLayout(new BoxLayout(breadcrumb, BoxLayout.LINE_AXIS));

    // The outer border is a 5-pixel bottom separator in the between-card color; the inner one is a
    // 5-pixel white frame.
    breadcrumb.setBorder(
        new CompoundBorder(
            new MatteBorder(0, 0, 5, 0, BETWEEN_CARD_COLOR),
            new MatteBorder(
                5,
                5,
                5,
                5,
                Color.WHITE)));

    return breadcrumb;
  }

  private void setCurrentlySelectedFileAndDirectory(final File file) {
    // A null file resets to the top directory with an empty name. For /x/a.urp the current
    // directory becomes /x and the name field shows a.urp; a file with no parent falls back to the
    // top directory.
    if (file == null) {
      setCurrentDirectory(this.fileSystemModel.getTopDirectory());
      currentFileName.clear();
    } else {
      final File directory = file.getParentFile();
      setCurrentDirectory(directory == null ? this.fileSystemModel.getTopDirectory() : directory);
      currentFileName.setCurrentFile(file);
    }
    rescan();
  }

  @Override
  public void setCurrentDirectory(File directory) {
    // The model changes at once, but the breadcrumb and the unmarking are queued on the event
    // thread. This method does not rescan, so callers follow it with rescan or
    // rescanCurrentDirectory.
    this.fileSystemModel.setCurrentDirectory(directory);

    SwingUtilities.invokeLater(
        new Runnable() {
          @Override
          public void run() {
            breadcrumb.setPath(fileSystemModel.getCurrentDirectory(), fileSystemModel.getTopDirectory());
            unMarkElements();
          }
        });
  }

  @Override
  public File getSelectedFile() {
    // Returns the marked list entry when it is a directory or when its name equals the normalized
    // field text. Otherwise it builds a file from the field text through the model. For example,
    // with a.urp marked, the text b typed and a filter extension of urp, it returns
    // createFile("b.urp").
    Object selectedValue = currentDirectoryList.getSelectedValue();
    File result;
    if (selectedValue instanceof File) {
      File currentlySelectedFile = (File) selectedValue;
      if (currentlySelectedFile.isDirectory() || currentlySelectedFile.getName().equals(getFileFieldText())) {
        result = currentlySelectedFile;
      } else {
        result = fileSystemModel.createFile(getFileFieldText());
      }
    } else {
      result = this.fileSystemModel.createFile(getFileFieldText());
    }
    return result;
  }

  @Override
  public File getCurrentDirectory() {
    return this.fileSystemModel.getCurrentDirectory();
  }

  @Override
  public File getTopDirectory() {
    return this.fileSystemModel.getTopDirectory();
  }

  @Override
  public FileContainer getFinallySelectedFile() {
    return finallySelectedFile;
  }

  @Override
  public CardPanel getParentPanel() {
    return parentPanel;
  }

  @Override
  public boolean isFileSelected() {
    // File.isFile is false for paths that do not exist, so a typed name for a file that is not
    // there yet counts as not selected.
    File selectedFile = getSelectedFile();
    if (selectedFile == null) {
      return false;
    }
    return selectedFile.isFile();
  }

  @Override
  public ClipboardOperation getClipboardOperation() {
    return clipboardOperation;
  }

  private String getFileFieldText() {
    // Blank or whitespace-only text becomes an empty string. When FileUtils finds no extension and
    // the active filter has a non-empty one, that extension is appended, so part becomes part.urp
    // under a urp filter.
    String fileName = currentFileName.getCurrentFileName();
    if (StringUtils.isNullOrOnlyWhitespace(fileName)) {
      fileName = "";
    } else if (FileUtils.getExtension(fileName) == null
        && !fileSystemModel.getCurrentFileFilter().getFileExtension().isEmpty()) {
      fileName = fileName + "." + fileSystemModel.getCurrentFileFilter().getFileExtension();
    }
    return fileName;
  }

  private void onMarkSelectedElement() {
    // The cast requires every list element to be a File. A marked folder clears the name only in
    // load mode, so in save mode a typed name survives browsing.
    File theFile = (File) currentDirectoryList.getSelectedValue();
    if (theFile != null) {
      if (theFile.isDirectory()) {
        if (!isSaveChooser) {
          currentFileName.clear();
        }
      } else {
        currentFileName.setCurrentFile(theFile);
      }
      // Refreshes the new-folder button, because the restricted flag may have changed since the
      // last rescan.
      rescanRestrictedAccess();
      boolean isUnrestricted = !isRestrictedAccess();
      boolean isProgramsFolder = isProgramsFolder(theFile);
      // The programs folder, compared by canonical path, can be neither deleted nor renamed.
      deleteFile.setEnabled(!isProgramsFolder && isUnrestricted);
      renameFile.setEnabled(!isProgramsFolder && isUnrestricted);
      // Cut and copy are judged on getSelectedFile rather than on the raw list entry, so the typed
      // name takes part in the decision.
      cutFile.setEnabled(isUnrestricted && !getSelectedFile().isDirectory());
      copyFile.setEnabled(isUnrestricted && !getSelectedFile().isDirectory());
    }
  }

  private void rescanCurrentDirectory() {
    // The model rescans synchronously; only the USB check is queued to run later on the event
    // thread.
    this.fileSystemModel.rescanCurrentDirectory();
    SwingUtil.invokeLater(
        new Runnable() {
          @Override
          public void run() {
            usbBackupIndicator.checkForUSB();
          }
        });
  }

  private void rescanPathList() {
    // Queued so the breadcrumb reads the model's directories after any pending directory change
    // has been applied.
    SwingUtilities.invokeLater(
        new Runnable() {
          @Override
          public void run() {
            breadcrumb.setPath(fileSystemModel.getCurrentDirectory(), fileSystemModel.getTopDirectory());
          }
        });
  }

  private void rescanRestrictedAccess() {
    newDirectory.setEnabled(!isRestrictedAccess());
  }

  @Override
  public void rescan() {
    // Runs three steps in order: breadcrumb path, directory listing with USB check, then
    // new-folder enablement.
    rescanPathList();
    rescanCurrentDirectory();
    rescanRestrictedAccess();
  }

  @Override
  public final void addFileFilter(FileFilter extraFilter) {
    boolean allreadyThere = false;
    if (extraFilter != null) {
      for (int i = 0; i < fileFilters.getItemCount(); i++) {
        if (fileFilters.getItemAt(i).getClass() == extraFilter.getClass()) {
          allreadyThere = true;
          // Selecting an item triggers the combo's action listener, which pushes that filter into
          // the model and rescans.
          fileFilters.setSelectedIndex(i);
        }
      }
      if (!allreadyThere) {
        fileFilters.addItem(extraFilter);
        fileFilters.setSelectedIndex(fileFilters.getItemCount() - 1);
      }
    } else {
      fileFilters.setSelectedIndex(0);
    }
    rescanCurrentDirectory();
    fileFilters.updateUI();
  }


  private void unMarkElements() {
    // An empty index array clears the selection. Only the four buttons that need a marked entry
    // are disabled; new folder and paste are left as they are.
    int[] ids = new int[0];
    currentDirectoryList.setSelectedIndices(ids);
    deleteFile.setEnabled(false);
    renameFile.setEnabled(false);
    cutFile.setEnabled(false);
    copyFile.setEnabled(false);
  }

  @Override
  public void setFileContainer(FileContainer fc) {
    // The given container is stored as is, so a null argument makes getFinallySelectedFile return
    // null.
    finallySelectedFile = fc;
    if (fc == null) {
      currentFileName.clear();
    } else {
      // When the container's name contains the localized unnamed placeholder, its file is set to
      // null and the name field is left empty instead of being prefilled.
      if (fc.getName().contains(textResource.placeholderUnnamed())) {
        finallySelectedFile.setFile(null);
        currentFileName.clear();
      } else {
        setCurrentlySelectedFileAndDirectory(fc.getFile());
      }
    }
  }

  private void initComponents() {
    // This method creates every field that the rescans and the help ids later use: the list, the
    // breadcrumb, the name component, the filter combo, the buttons and the USB indicator.
    setLayout(new BorderLayout());

    setTitle((isSaveChooser ? textResource.Save() : textResource.Load()));

    currentDirectoryList = new JList<File>();
    currentDirectoryList.setBackground(Color.white);
    currentDirectoryList.setBorder(new EmptyBorder(0, 0, 0, 0));

    currentDirectoryList.setCellRenderer(new G5FileElementRenderer(this));
    // VERTICAL_WRAP together with a visible row count of -1 fills each column top to bottom and
    // wraps into as many columns as the viewport height requires.
    currentDirectoryList.setLayoutOrientation(JList.VERTICAL_WRAP);
    currentDirectoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    currentDirectoryList.setVisibleRowCount(-1);
    currentDirectoryList.setName(FILE_LIST);
    // The model is set directly, so each rescan of fileSystemModel refreshes the list without any
    // copying.
    currentDirectoryList.setModel(this.fileSystemModel);
    JScrollPane jScrollPane = new JScrollPane(currentDirectoryList);
    // Constructed only for its effect on the list; the instance itself is not kept.
    new URFingerDragScrollMouseListener(currentDirectoryList);
    currentDirectoryList.addMouseListener(
        new LongPressListener() {
          @Override
          public void onShortPress() {
            // While Select is unchecked, a short press on a folder opens it and rescans. Any other
            // short press only marks the entry.
            File theFile = (File) currentDirectoryList.getSelectedValue();
            if (!selectFile.isSelected() && theFile != null && theFile.isDirectory()) {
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

    final JPanel directoryView = new JPanel();
    directoryView.setLayout(new BorderLayout());
    directoryView.setBorder(new MatteBorder(5, 0, 0, 0, BETWEEN_CARD_COLOR));
    directoryView.add(createBreadCrumbPanel(), BorderLayout.NORTH);
    jScrollPane.setBorder(new MatteBorder(0, 5, 5, 5, Color.WHITE));
    directoryView.add(jScrollPane, BorderLayout.CENTER);
    directoryView.add(createFileAndFilter(), BorderLayout.SOUTH);

    add(createActionButtons(), BorderLayout.NORTH);
    add(directoryView, BorderLayout.CENTER);
    add(createOpenSaveAndClose(), BorderLayout.SOUTH);
  }

  private void setTitle(String title) {
    // Replaces the whole border, because the title is drawn by DialogBorder. It is called at
    // construction and again from setConfiguration.
    setBorder(new CompoundBorder(new DialogBorder(title, SELECTED_HEADER_BACKGROUND), new MatteBorder(5, 5, 5, 5, BETWEEN_CARD_COLOR)));
  }

  private JPanel createOpenSaveAndClose() {
    final JPanel butBox = new JPanel();

    butBox.setLayout(new BoxLayout(butBox, BoxLayout.LINE_AXIS));
    butBox.add(Box.createHorizontalGlue());
    // Save mode gets the save action and load mode gets the open action; both go on the same
    // openOrSave button.
    if (isSaveChooser) {
      openOrSave = widgetFactory.createButton(fileSystemActionFactory.getSaveFileAction(this));
    } else {
      openOrSave = widgetFactory.createButton(fileSystemActionFactory.getOpenFileAction(this));
    }
    cancel = widgetFactory.createButton(fileSystemActionFactory.getCancelAction(this));
    butBox.add(openOrSave);
    butBox.add(Box.createHorizontalStrut(10));
    butBox.add(cancel);
    butBox.setBorder(new MatteBorder(5, 5, 5, 5, Color.WHITE));

    return butBox;
  }

  private JPanel createFileAndFilter() {
    final JPanel fileAndFilter = new JPanel();
    fileAndFilter.setLayout(new BoxLayout(fileAndFilter, BoxLayout.LINE_AXIS));
    fileAndFilter.setBorder(new MatteBorder(5, 0, 5, 0, BETWEEN_CARD_COLOR));
    fileAndFilter.setBackground(BETWEEN_CARD_COLOR);
    fileAndFilter.add(createFileField());
    fileAndFilter.add(Box.createHorizontalStrut(5));
    fileAndFilter.add(createFilterBox());
    return fileAndFilter;
  }

  private JPanel createActionButtons() {
    final JPanel result = new JPanel();

    // Cut, copy, delete and rename start disabled until an entry is marked. The new-folder button
    // is enabled later by rescanRestrictedAccess, and paste is never disabled here.
    newDirectory = createButton(fileSystemActionFactory.getCreateDirectoryAction(this, this.fileSystemModel), "new.directory.URFileChooser");
    cutFile = createButton(fileSystemActionFactory.getCutAction(this, clipboardOperation), "cut.URFileChooser");
    cutFile.setEnabled(false);
    copyFile = createButton(fileSystemActionFactory.getCopyAction(this, clipboardOperation), "copy.URFileChooser");
    copyFile.setEnabled(false);
    JButton pasteFile = createButton(fileSystemActionFactory.getPasteAction(this, clipboardOperation), "paste.URFileChooser");
    deleteFile = createButton(fileSystemActionFactory.getDeleteAction(this), "delete.URFileChooser");
    deleteFile.setEnabled(false);

    // This button carries only a label and an icon through a no-op action; its rename behaviour
    // comes from bindTextPicker on the next line.
    renameFile = createButton(textResource.RENAME(), G5ImageResource.rename(), "rename.URFileChooser");
    renameOperation.bindTextPicker(renameFile);

    renameFile.setEnabled(false);

    selectFile = widgetFactory.createCheckBox(textResource.Select());
    selectFile.setBorder(new EmptyBorder(10, 10, 10, 10));
    selectFile.setVerticalTextPosition(SwingConstants.BOTTOM);

    // Hidden, so the user cannot change its state; it starts unchecked.
    selectFile.setVisible(false);

    result.add(newDirectory);
    result.add(Box.createHorizontalStrut(30));
    result.add(cutFile);
    result.add(copyFile);
    result.add(pasteFile);
    result.add(deleteFile);
    result.add(Box.createHorizontalStrut(30));
    result.add(renameFile);
    result.add(Box.createHorizontalStrut(30));
    result.add(selectFile);
    // The indicator receives this chooser and is checked after each directory rescan.
    usbBackupIndicator = usbBackupIndicatorFactory.get(this);
    result.add(Box.createHorizontalGlue());
    result.add(usbBackupIndicator);

    result.setLayout(new BoxLayout(result, BoxLayout.LINE_AXIS));
    // Caps the button row at 48 pixels high while letting it grow to any width.
    result.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    result.setBorder(new MatteBorder(5, 5, 5, 5, Color.WHITE));

    return result;
  }

  private JButton createButton(String name, Icon icn, final String buttonName) {
    // The action exists only to carry a name and an icon for display and sizing.
    AbstractFileSystemAction placeholderAction =
        new AbstractFileSystemAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // It really does not do anything, is just a placeholder
          }
        };

    placeholderAction.putValue(Action.SMALL_ICON, icn);

    placeholderAction.putValue(Action.NAME, name);

    return createButton(placeholderAction, buttonName);
  }

  private JButton createButton(final AbstractFileSystemAction actionBtn, final String buttonName) {
    // Tags the action with the APPLICATION_HEADER function before widgetFactory builds the button
    // from it.
    actionBtn.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
    JButton btn = widgetFactory.createButton(actionBtn);
    btn.setForeground(Color.black);
    btn.setBackground(Color.WHITE);
    // The action's recommended size for the button's font is used as the minimum, preferred and
    // maximum size, so BoxLayout neither stretches nor squeezes the button.
    Dimension dimBtn = actionBtn.getRecommendedDimension(btn.getFont());
    btn.setMaximumSize(dimBtn);
    btn.setMinimumSize(dimBtn);
    btn.setPreferredSize(dimBtn);
    btn.setName(buttonName);
    // Set after the factory has built the button, so this UI replaces whatever UI the factory
    // assigned.
    btn.setUI(new FileButtonLookAndFeel());

    return btn;
  }

  /**
   * A Metal button UI that paints pressed buttons in DISABLED_BACKGROUND.
   */
  private static final class FileButtonLookAndFeel extends MetalButtonUI {
    @Override
    protected Color getSelectColor() {
      return DISABLED_BACKGROUND;
    }
  }

  private JPanel createFileField() {
    final JPanel result = new JPanel();
    result.setLayout(new VerticalLayout(5));

    // Both fields point to one object: currentFileName is used for the name logic and
    // currentFileComponent for layout. The save variant also receives the model and the open
    // operation.
    if (isSaveChooser()) {
      G5CurrentFileNameSave currentFileNameSave = new G5CurrentFileNameSave(fileSystemModel, openFileOperation);
      this.currentFileName = currentFileNameSave;
      this.currentFileComponent = currentFileNameSave;
    } else {
      G5CurrentFileNameLoad currentFileNameLoad = new G5CurrentFileNameLoad();
      this.currentFileName = currentFileNameLoad;
      this.currentFileComponent = currentFileNameLoad;
    }

    final JLabel lblFilename = new JLabel(textResource.filename());
    lblFilename.setMaximumSize(new Dimension(550, 25));
    lblFilename.setHorizontalTextPosition(SwingConstants.LEFT);

    // Fixed 550 by 32 size, matching the filter combo next to it.
    currentFileComponent.setMaximumSize(new Dimension(550, 32));
    currentFileComponent.setMinimumSize(new Dimension(550, 32));
    currentFileComponent.setPreferredSize(new Dimension(550, 32));
    currentFileComponent.setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD));

    result.add(lblFilename);
    result.add(currentFileComponent);
    result.setBorder(new MatteBorder(5, 5, 0, 5, Color.WHITE));
    return result;
  }

  private JPanel createFilterBox() {
    final JPanel result = new JPanel();
    result.setLayout(new VerticalLayout(5));

    final JLabel lblFilter = new JLabel(textResource.filter());
    lblFilter.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
    lblFilter.setHorizontalTextPosition(SwingConstants.LEFT);
    result.add(lblFilter);

    fileFilters = new JComboBox<FileFilter>();
    fileFilters.addActionListener(
        new ActionListener() {
          @Override
          public void actionPerformed(final ActionEvent e) {
            JComboBox cmb = (JComboBox) e.getSource();
            // The cast requires every combo item to be a URFileFilter, even though addFileFilter
            // accepts any FileFilter.
            fileSystemModel.setCurrentFileFilter((URFileFilter) cmb.getSelectedItem());
            rescanCurrentDirectory();
          }
        });
    fileFilters.setMaximumSize(new Dimension(Integer.MAX_VALUE, 32));

    lblFilter.setMaximumSize(new Dimension(550, 25));
    lblFilter.setHorizontalTextPosition(SwingConstants.LEFT);

    // The final size is a fixed 550 by 32, matching the file-name field.
    fileFilters.setMaximumSize(new Dimension(550, 32));
    fileFilters.setMinimumSize(new Dimension(550, 32));
    fileFilters.setPreferredSize(new Dimension(550, 32));

    result.add(fileFilters);

    result.setBorder(new MatteBorder(5, 5, 0, 5, Color.WHITE));
    return result;
  }

  private boolean isProgramsFolder(File file) {
    boolean isPrograms = false;
    try {
      // Compares canonical paths, so a relative or linked path to the programs directory still
      // matches. A null file or any non-directory yields false.
      isPrograms = file != null && file.isDirectory() && Directories.programs().getCanonicalPath().equals(file.getCanonicalPath());
    } catch (IOException e) {
      // If a canonical path cannot be resolved, the error is logged and the method reports false,
      // which leaves delete and rename enabled for that entry.
      Log.error("Exception while getting canonical path");
    }
    return isPrograms;
  }
}
