/*
 * Holds one reply whose nested ossBucketInfo carries the ready-made fields for a form upload.
 * Policy and signature are used as received, since nothing here builds them. The fields belong
 * together as one set, so mixing fields from two replies leaves a signature that no longer matches
 * its policy.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 上传图片用的 OSS 表单参数（OSS_PATH 的返回）。
 */
public class OssBean {

    private String msg;
    private String retcode;
    /**
     * Null when the reply carries no bucket info; check before reading any field.
     */
    private OssBucketInfoBean ossBucketInfo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public OssBucketInfoBean getOssBucketInfo() {
        return ossBucketInfo;
    }

    public void setOssBucketInfo(OssBucketInfoBean ossBucketInfo) {
        this.ossBucketInfo = ossBucketInfo;
    }

    /**
     * PostObject 表单上传：POST 到 host，字段 key(dir + 文件名)、policy、OSSAccessKeyId(accessid)、
     * signature、success_action_status 和文件 file；上传后的地址为 host + "/" + key。
     */
    public static class OssBucketInfoBean {
        /**
         * accessid : OSSAccessKeyId
         * policy : 上传策略（base64）
         * signature : 签名
         * dir : 上传目录，如 sysUser/
         * host : 上传地址
         * expire : 过期时间
         */

        private String accessid;
        private String policy;
        private String signature;
        /**
         * Joined directly with the file name to make the key, so its trailing slash is what
         * separates them: dir "sysUser/" and file "a.jpg" give key "sysUser/a.jpg".
         */
        private String dir;
        private String host;
        /**
         * Kept as text and never compared with the clock here, so any reuse of an older set must
         * check it first.
         */
        private String expire;

        public String getAccessid() {
            return accessid;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }
    }
}
