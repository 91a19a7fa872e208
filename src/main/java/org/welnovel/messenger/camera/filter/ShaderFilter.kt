/*
 * Base class for the camera filters. It compiles a vertex and a fragment shader into one program,
 * uploads a full-screen quad, and draws an external camera texture through it. Setup is lazy and
 * runs through ensureInitialized, which calls initProgram and then onInitialized; drawTexture does
 * nothing until then, and again after destroy. Subclasses override initProgram to look up their
 * own uniforms after calling super. They also override bindExtraTextures, which drawTexture calls
 * after the shared attributes are set, to bind extra textures on units other than 2.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteOrder
import java.nio.ByteBuffer
import java.nio.FloatBuffer

open class ShaderFilter(val vertexShader: String, val fragmentShader: String) {

    protected lateinit var buffer: FloatBuffer
    /**
     * This class never sets context; subclasses assign it in their init blocks before initProgram
     * uses it to load images.
     */
    protected lateinit var context: Context
    protected val program: Int get() = _program
    private var _program = 0
    private var initialized = false

    // Interleaved per vertex: position (x, y) followed by texture coordinate (u, v); two triangles
    protected val vertexCoordinates = floatArrayOf(
            1.0F, 1.0F, 1.0F, 1.0F, -1.0F, 1.0F, 0.0F, 1.0F, -1.0F,
            -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, -1.0F, 1.0F, 0.0F
    )

    private val positionAttributeName = "aPosition"
    private val textureCoordAttributeName = "aTextureCoordinate"
    private val textureMatrixUniformName = "uTextureMatrix"
    private val textureSamplerUniformName = "uTextureSampler"

    private var positionHandle: Int = 0
    private var textureCoordHandle: Int = 0
    private var textureMatrixHandle: Int = 0
    private var textureSamplerHandle: Int = 0

    /**
     * Frame size in pixels. This class does not read it, but the edge filter uses it to derive its
     * texel step.
     */
    var width = 0
    var height = 0

    constructor() : this(defaultVertexShader, defaultFragmentShader)

    private fun createVertexBuffer(): FloatBuffer {
        // A direct buffer in native byte order at 4 bytes per float, so GL can read the 24 floats
        // from native memory.
        val vbb = ByteBuffer.allocateDirect(vertexCoordinates.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        vbb.put(vertexCoordinates, 0, vertexCoordinates.size).position(0)
        return vbb
    }

    private fun initialize() {
        initProgram()
        onInitialized()
    }

    open fun bindExtraTextures() {

    }

    open fun initProgram() {
        buffer = createVertexBuffer()
        // Both shaders are compiled first; createProgram then links them and deletes the shader
        // objects.
        _program = createProgram(compileShader(vertexShader, GLES20.GL_VERTEX_SHADER), compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER))
        positionHandle = GLES20.glGetAttribLocation(_program, positionAttributeName)
        textureCoordHandle = GLES20.glGetAttribLocation(_program, textureCoordAttributeName)
        textureMatrixHandle = GLES20.glGetUniformLocation(_program, textureMatrixUniformName)
        textureSamplerHandle = GLES20.glGetUniformLocation(_program, textureSamplerUniformName)
        initialized = true
    }

    open fun onInitialized() {

    }

    open fun clearBuffers() {
        if(::buffer.isInitialized){
            buffer.clear()
        }
    }


    private fun createProgram(verShader: Int, fragShader: Int): Int {
        val program = GLES20.glCreateProgram()

        if (program == 0) {
            throw  RuntimeException("Create Program Failed!" + GLES20.glGetError())

        }

        GLES20.glAttachShader(program, verShader);
        GLES20.glAttachShader(program, fragShader);

        GLES20.glLinkProgram(program);

        // Deleting after the link only flags the shaders; they stay in use while attached to the
        // program and are freed along with it.
        GLES20.glDeleteShader(verShader)
        GLES20.glDeleteShader(fragShader)

        return program;
    }

    private fun compileShader(shaderSource: String, type: Int): Int {

        val shader = GLES20.glCreateShader(type)

        if (shader == 0) {
            throw RuntimeException("Create Shader Failed! ${GLES20.glGetError()}")

        }
        GLES20.glShaderSource(shader, shaderSource)
        GLES20.glCompileShader(shader)


        return shader
    }

    /**
     * Clearing initialized first makes later drawTexture calls return at once, until
     * ensureInitialized builds a new program.
     */
    fun destroy() {
        initialized = false
        GLES20.glDeleteProgram(_program)
        clearBuffers()
    }

    /**
     * transformMatrix is a 4x4 column-major matrix that the vertex shader applies to the texture
     * coordinates.
     */
    protected fun drawTexture(texture: Int, transformMatrix: FloatArray) {
        if (!initialized) {
            return
        }

        GLES20.glUseProgram(_program)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // The camera texture always goes on unit 2, so subclasses bind their own textures on units
        // 3 and above.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)

        GLES20.glUniform1i(textureSamplerHandle, 2)
        GLES20.glUniformMatrix4fv(textureMatrixHandle, 1, false, transformMatrix, 0)

        buffer.position(0)
        GLES20.glEnableVertexAttribArray(positionHandle)
        // A stride of 16 bytes is one vertex of 4 floats. Position reads floats 0-1 of each
        // vertex; after position(2) below, the texture coordinates read floats 2-3, because the
        // buffer's position sets the start offset.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, buffer)

        buffer.position(2)
        GLES20.glEnableVertexAttribArray(textureCoordHandle)
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 16, buffer)

        // Called while this program is in use, so the subclass uniforms set here apply to it.
        bindExtraTextures()

        // Six vertices form two triangles covering clip space -1..1, with texture coordinates
        // 0..1.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6)

        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(textureCoordHandle)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    }

    /**
     * Like every GL call here, this needs a GL context that is current on the calling thread.
     */
    fun ensureInitialized() {
        if (!initialized) {
            initialize()
        }
    }

    companion object {

        val defaultVertexShader = "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoordinate;\n" +
                "\n" +
                "uniform mat4 uTextureMatrix;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "  vTextureCoord = (uTextureMatrix * aTextureCoordinate).xy;\n" +
                "  gl_Position = aPosition;\n" +
                "}"

        val defaultFragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    gl_FragColor = texture2D(uTextureSampler, vTextureCoord);\n" +
                "}"
    }
}
