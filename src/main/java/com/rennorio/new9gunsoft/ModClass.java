/*
 * Holds one mod entry: two drawable resource ids and three strings, all set once by the
 * constructor. The list adapter reads them to draw rows and passes them as extras to the detail
 * screen.
 */
package com.rennorio.new9gunsoft;

public class ModClass {

    private String mod_name;
    private String mod_code;
    private String mod_description;
    private String mod_download_link;
    private String mod_version;
    private int mod_img;
    private int modBig_img;

    /**
     * Both image ids are plain ints, so swapping the small and large image arguments would still
     * compile.
     */
    public ModClass(int mod_img,int modBig_img, String mod_name, String mod_description, String mod_download_link) {
        this.mod_img = mod_img;
        this.modBig_img = modBig_img;
        this.mod_name = mod_name;
        this.mod_description = mod_description;
        this.mod_download_link = mod_download_link;

    }

    public String getName() {
        return mod_name;
    }

    public String getCode() {
        return mod_version;
    }

    public String getVersion() {
        return mod_code;
    }

    public int getImg() {
        return mod_img;
    }

    public String getDescription() {
        return mod_description;
    }

    public String getDownloadLink() {
        return mod_download_link;
    }
    public int getBigImg() {
        return modBig_img;
    }
}
