/*
 * A plain bean describing an offered update, with no logic of its own; both flags are primitive
 * booleans, so each is false when never set.
 */
package com.prirator.abizbest.api.json;

/**
 * An available update, built by UpdateResultMapper from CheckUpdateResult.ResultData.
 */
public class UpdateResult {

    private String version; //新版本号
    private String description; //版本说明
    private String url; //安装包地址
    /**
     * isMust and isPreDownload follow the JavaBeans is-prefix for booleans, so bean-based mappers
     * see the properties as must and preDownload.
     */
    private boolean must; //强制更新
    private boolean preDownload; //静默预下载

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public boolean isPreDownload() {
        return preDownload;
    }

    public void setPreDownload(boolean preDownload) {
        this.preDownload = preDownload;
    }
}
