/*
 * Registers the file manager's services with the injection binder. It binds single implementations
 * for persistence, text resources, the action factory, images and USB file operations, and adds
 * several contributions to shared extension points, including card panels, file strategies and a
 * dashboard action. It asks for static injection into several operation and model classes, binds
 * providers for the USB-state and clipboard recipes, and then creates the USB action listener at
 * load time. bind runs before load is called.
 */
package com.ur.polyscope.filemanager.internal;

import com.google.inject.TypeLiteral;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.i18n.FileManagerTextResource;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.react.Recipe;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.internal.com.ur.i18n.impl.FileManagerTextResourceG3Impl;
import com.ur.polyscope.filemanager.internal.operations.BackupFileStrategy;
import com.ur.polyscope.filemanager.internal.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.internal.operations.ClipboardModelSource;
import com.ur.polyscope.filemanager.internal.operations.CreateDirectoryOperation;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.polyscope.filemanager.internal.operations.InstallationFileStrategy;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperationFactory;
import com.ur.polyscope.filemanager.internal.operations.ProgramFileStrategy;
import com.ur.polyscope.filemanager.internal.operations.RenameOperationFactory;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.polyscope.filemanager.internal.usb.PerformUSBActionModelSource;
import com.ur.polyscope.filemanager.internal.usb.USBActionListener;
import com.ur.polyscope.filemanager.internal.usb.USBActionModelSource;
import com.ur.polyscope.filemanager.internal.usb.USBFileOperation;
import com.ur.polyscope.filemanager.internal.usb.USBState;
import com.ur.swing.CardPanelMappedContribution;

/** The binder implementation */
@SuppressWarnings("rawtypes")
public class ServiceBinderImpl implements ServicesBinder {
  @Override
  public void bind(Binder binder) {
    // Each bindClass call maps an interface to one implementation class, so each interface here
    // has a single binding.
    binder.bindClass(FilePersistence.class, FilePersistenceImpl.class);

    // Both contribution classes go to the same extension point, so the binder collects them
    // together rather than one replacing the other.
    binder.bindToExtensionPoint(CardPanelMappedContribution.class, FileManagerContributions.class);
    binder.bindToExtensionPoint(CardPanelMappedContribution.class, SettingsFileManagerContributions.class);

    binder.bindClass(FileManagerTextResource.class, FileManagerTextResourceG3Impl.class);

    binder.bindClass(FileSystemActionFactory.class, FileSystemActionFactoryImpl.class);

    // The three strategies for installation, program and backup files are all added to one
    // extension point, so code that needs a FileStrategy receives the whole group.
    binder.bindToExtensionPoint(FileStrategy.class, InstallationFileStrategy.class);
    binder.bindToExtensionPoint(FileStrategy.class, ProgramFileStrategy.class);
    binder.bindToExtensionPoint(FileStrategy.class, BackupFileStrategy.class);

    // These classes are passed for static injection and are not bound to an interface.
    binder.requestStaticBinding(RenameOperationFactory.class);

    binder.requestStaticBinding(OpenFileOperationFactory.class);

    binder.requestStaticBinding(FileSystemModel.class);

    binder.requestStaticBinding(CreateDirectoryOperation.class);

    binder.requestStaticBinding(FileOperations.class);

    binder.bindClass(SharedImageResource.class, G3ImageResourceWrapper.class);

    binder.bindToExtensionPoint(DashBoardAction.class, PerformUSBActionModelSource.class);
    binder.bindClass(IUSBFileOperation.class, USBFileOperation.class);
    // The anonymous TypeLiteral subclass keeps the full generic type Recipe<USBState>, which
    // erasure would otherwise reduce to plain Recipe. USBActionModelSource is registered as the
    // provider for that type.
    binder.bindProvider(new TypeLiteral<Recipe<USBState>>() {
    }, USBActionModelSource.class);
    binder.requestStaticBinding(USBState.class);
    binder.requestStaticBinding(USBActionListener.class);

    // The clipboard recipe is bound the same way as the USB recipe above, with
    // ClipboardModelSource as its provider.
    binder.bindProvider(new TypeLiteral<Recipe<ClipboardFileHolder>>() {
    }, ClipboardModelSource.class);
  }

  /**
   * This relies on bind having already registered USBActionListener, because builder.get fetches
   * the instance through those bindings.
   */
  @Override
  public void load(Builder builder) {
    // Eagerly instantiates the USB action listener
    builder.get(USBActionListener.class);
  }

}
