/*
 * Wires the G5 file manager into the injector. It binds FilePersistence to the G5 implementation
 * and contributes the G5 card panels. It also registers the file strategies, shared file services,
 * USB services and the clipboard model. bind only declares bindings; load then fetches
 * USBActionListener so it is created while the module loads rather than on first use.
 */
package com.ur.polyscope.filemanager.internal;

import com.google.inject.TypeLiteral;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.i18n.FileManagerTextResource;
import com.ur.i18n.impl.FileManagerTextResourceImpl;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.react.Recipe;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.internal.operations.BackupFileStrategy;
import com.ur.polyscope.filemanager.internal.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.internal.operations.ClipboardModelSource;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.polyscope.filemanager.internal.operations.InstallationFileStrategy;
import com.ur.polyscope.filemanager.internal.operations.ProgramFileStrategy;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.polyscope.filemanager.internal.usb.PerformUSBActionModelSource;
import com.ur.polyscope.filemanager.internal.usb.USBActionListener;
import com.ur.polyscope.filemanager.internal.usb.USBActionModelSource;
import com.ur.polyscope.filemanager.internal.usb.USBBackupIndicatorFactory;
import com.ur.polyscope.filemanager.internal.usb.USBFileOperation;
import com.ur.polyscope.filemanager.internal.usb.USBState;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.util.logging.Log;

public class G5ServiceBinder implements ServicesBinder
{

    @Override
    public void bind(Binder binder)
    {
        // Logged on every bind, so the logs show that the G5 file manager variant is active.
        Log.warning("Running with G5 File Manager toggle");

        binder.bindClass(FilePersistence.class, G5FilePersistenceImpl.class);
        // Through G5FileManagerContributions this makes the three G5 card panels resolvable.
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, G5FileManagerContributions.class);
        binder.bindClass(FileManagerTextResource.class, FileManagerTextResourceImpl.class);

        // Shared services
        binder.bindClass(FileSystemActionFactory.class, FileSystemActionFactoryImpl.class);
        // Each strategy is added to the FileStrategy extension point, so a new strategy needs only
        // another line like these.
        binder.bindToExtensionPoint(FileStrategy.class, InstallationFileStrategy.class);
        binder.bindToExtensionPoint(FileStrategy.class, ProgramFileStrategy.class);
        binder.bindToExtensionPoint(FileStrategy.class, BackupFileStrategy.class);
        binder.requestStaticBinding(FileOperations.class);
        binder.requestStaticBinding(FileSystemModel.class);
        binder.bindClass(SharedImageResource.class, G5ImageResourceWrapper.class);
        // G5FileSystemContext injects FileSystemActionFactory, FileOperations and
        // USBBackupIndicatorFactory, all registered within this method.
        binder.requestStaticBinding(G5FileSystemContext.class);

        // USB Operations
        binder.bindToExtensionPoint(DashBoardAction.class, PerformUSBActionModelSource.class);
        binder.bindClass(IUSBFileOperation.class, USBFileOperation.class);
        // The anonymous TypeLiteral subclass keeps the generic type Recipe<USBState> at runtime,
        // which a plain Class cannot express; USBActionModelSource provides it.
        binder.bindProvider(new TypeLiteral<Recipe<USBState>>()
        {
        }, USBActionModelSource.class);
        binder.requestStaticBinding(USBState.class);
        binder.requestStaticBinding(USBActionListener.class);
        binder.requestStaticBinding(USBBackupIndicatorFactory.class);

        // Clipboard Operations
        binder.bindProvider(new TypeLiteral<Recipe<ClipboardFileHolder>>()
        {
        }, ClipboardModelSource.class);
    }

    @Override
    public void load(Builder builder)
    {
        // The returned instance is discarded; the call only forces it to be created.
        builder.get(USBActionListener.class);
    }

}
