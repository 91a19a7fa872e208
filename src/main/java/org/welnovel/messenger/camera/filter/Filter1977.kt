/*
 * Recolours each camera pixel through a lookup image. The fragment shader reads the pixel and
 * replaces each channel with the same channel of the map texture, sampled at a column given by the
 * input value and a fixed row per channel. initProgram builds the base program and then loads the
 * map from drawable resources, which needs the context set in init. bindExtraTextures binds that
 * map to unit 3 on every draw, apart from unit 2, which the base class uses for the camera frame.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES20
import tadb.knyvzmmx.frflxcfwv.R

class Filter1977(context: Context) : ShaderFilter(vertexShaderSource, fragmentShaderSource) {

    private var textureSampler2Handle: Int = 0
    private var mapTexture: Int = 0
    init {
        this.context = context
    }

    override fun bindExtraTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mapTexture)
        GLES20.glUniform1i(textureSampler2Handle, 3)
    }

    override fun initProgram() {
        super.initProgram()

        textureSampler2Handle = GLES20.glGetUniformLocation(program, "uTextureSampler2")
        // Loaded once per program build; calling ensureInitialized after destroy runs this again
        // and loads the map again.
        mapTexture = TextureLoader.loadTexture(context, R.drawable.map1977)
    }

    companion object {

        val vertexShaderSource = "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoordinate;\n" +
                "attribute vec4 aTextureCoordinate2;\n" +
                "\n" +
                "uniform mat4 uTextureMatrix;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "varying vec2 vTextureCoord2;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\n" +
                "    gl_Position = aPosition;\n" +
                "            \n" +
                "    vTextureCoord = (uTextureMatrix * aTextureCoordinate).xy;\n" +
                "    vTextureCoord2 = (uTextureMatrix * aTextureCoordinate2).xy;\n" +
                "}"

        /**
         * Example: a pixel with red 0.2 takes its new red from the map's red channel at (0.2,
         * 0.16666). Green and blue read rows 0.5 and 0.83333 in the same way.
         */
        val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "uniform sampler2D uTextureSampler2;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "     vec3 texel = texture2D(uTextureSampler, vTextureCoord).rgb;\n" +
                "\n" +
                "     texel = vec3(\n" +
                "                  texture2D(uTextureSampler2, vec2(texel.r, .16666)).r,\n" +
                "                  texture2D(uTextureSampler2, vec2(texel.g, .5)).g,\n" +
                "                  texture2D(uTextureSampler2, vec2(texel.b, .83333)).b);\n" +
                "\n" +
                "     gl_FragColor = vec4(texel, 1.0);\n" +
                "}"
    }
}
