/*
 * Subclass of the shared file-manager text resource whose only change is that BACKUP() returns the
 * inherited backupToUsb() text; both constructors pass straight to the parent.
 */
package com.ur.polyscope.filemanager.internal.com.ur.i18n.impl;

import com.ur.i18n.impl.FileManagerTextResourceImpl;
import com.ur.lang.resources.LocaleProvider;

import java.util.Locale;

import javax.inject.Inject;

public class FileManagerTextResourceG3Impl extends FileManagerTextResourceImpl {

    @Inject
    public FileManagerTextResourceG3Impl(LocaleProvider localeProvider) {
        super(localeProvider);
    }

    public FileManagerTextResourceG3Impl(Locale locale) {
        super(locale);
    }

    @Override
    public String BACKUP() {
        return super.backupToUsb();
    }
}
