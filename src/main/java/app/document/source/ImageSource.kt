package app.document.source

/**
 * Where AttachmentPicker.launch offers to take a file from: the camera, the gallery or a PDF
 * document.
 */
enum class ImageSource {
    CAMERA, GALLERY, PDF
}
