/*
 * Keeps document metadata as independent fields behind plain getters and setters, beside a public
 * map of custom properties that keeps insertion order. No setter checks, converts or links values,
 * so each field holds exactly what was last stored. Text fields start empty, the flag false, the
 * counts zero and each date as a DateTime built from 0L.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/** The document properties of a presentation (core and extended properties). */
public class DocProperties {
    /** Custom properties by name. */
    public final Map<String, Object> customProperties = new LinkedHashMap<>();
    /**
     * Text defaults are empty strings rather than null, so getters return non-null until a caller
     * stores null.
     */
    private String title = "";
    private String subject = "";
    private String keywords = "";
    private String category = "";
    private String description = "";
    private String contentStatus = "";
    private String author = "";
    private String manager = "";
    private String company = "";
    private String hyperlinkBase = "";
    private String lastModifiedBy = "";
    private String template = "";
    private String appVersion = "";
    private String application = "";
    private String presentationFormat = "";
    /**
     * Held as text; nothing parses it or compares it with slideCount.
     */
    private String hiddenSlides = "";
    private boolean scaleCrop;
    /**
     * A long while revisionNumber is an int; nothing here derives it, it is only what
     * setSlideCount stored.
     */
    private long slideCount;
    /**
     * Also held as text rather than as a numeric code.
     */
    private String docSecurity = "";
    /**
     * Separate from appVersion; setting one leaves the other as it was.
     */
    private String version = "";
    private int revisionNumber;
    /**
     * Each date field gets its own DateTime object, so the four defaults are not one shared
     * instance.
     */
    private DateTime created = new DateTime(0L);
    /**
     * Local and UTC values are stored apart: setCreated never touches createdUtc, so a caller
     * changing one must also set its pair to keep them consistent.
     */
    private DateTime createdUtc = new DateTime(0L);
    private DateTime modified = new DateTime(0L);
    private DateTime modifiedUtc = new DateTime(0L);

    public String getTitle() {
        return title;
    }

    /**
     * Like every setter here, stores the reference as given, with no trimming and no null check.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHyperlinkBase() {
        return hyperlinkBase;
    }

    public void setHyperlinkBase(String hyperlinkBase) {
        this.hyperlinkBase = hyperlinkBase;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPresentationFormat() {
        return presentationFormat;
    }

    public void setPresentationFormat(String presentationFormat) {
        this.presentationFormat = presentationFormat;
    }

    public String getHiddenSlides() {
        return hiddenSlides;
    }

    public void setHiddenSlides(String hiddenSlides) {
        this.hiddenSlides = hiddenSlides;
    }

    /**
     * False by default; no other member of the class reads it.
     */
    public boolean isScaleCrop() {
        return scaleCrop;
    }

    public void setScaleCrop(boolean scaleCrop) {
        this.scaleCrop = scaleCrop;
    }

    public long getSlideCount() {
        return slideCount;
    }

    /**
     * Any long is accepted, negative values included.
     */
    public void setSlideCount(long slideCount) {
        this.slideCount = slideCount;
    }

    public String getDocSecurity() {
        return docSecurity;
    }

    public void setDocSecurity(String docSecurity) {
        this.docSecurity = docSecurity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getRevisionNumber() {
        return revisionNumber;
    }

    /**
     * Any int is stored; no lower bound applies.
     */
    public void setRevisionNumber(int revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    /**
     * Returns the stored DateTime reference, not a copy.
     */
    public DateTime getCreated() {
        return created;
    }

    public void setCreated(DateTime created) {
        this.created = created;
    }

    public DateTime getCreatedUtc() {
        return createdUtc;
    }

    public void setCreatedUtc(DateTime createdUtc) {
        this.createdUtc = createdUtc;
    }

    public DateTime getModified() {
        return modified;
    }

    /**
     * Leaves modifiedUtc unchanged, as setCreated does createdUtc.
     */
    public void setModified(DateTime modified) {
        this.modified = modified;
    }

    public DateTime getModifiedUtc() {
        return modifiedUtc;
    }

    public void setModifiedUtc(DateTime modifiedUtc) {
        this.modifiedUtc = modifiedUtc;
    }
}
